// Stand-in for Smaato's network Call: one HTTP request.
package com.smaato.sdk.core.network;

public interface Call {
}
