// Stand-in for Smaato's network Callback: result of an asynchronous Call.
package com.smaato.sdk.core.network;

public interface Callback {
    void onResponse(Call call, Response response);

    void onFailure(Call call, Exception e);
}
