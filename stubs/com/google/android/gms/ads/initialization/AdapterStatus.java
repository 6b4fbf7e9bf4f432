// Stand-in for Google Mobile Ads' AdapterStatus: set-up state of one network adapter.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();

    State getInitializationState();

    enum State {
        NOT_READY,
        READY
    }
}
