// Stand-in for Smaato SDK's Consumer (the SDK is not served).
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T value);
}
