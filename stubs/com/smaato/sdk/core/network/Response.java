// Stand-in for Smaato's network Response: the answer to a Call.
package com.smaato.sdk.core.network;

public interface Response {
    int responseCode();
}
