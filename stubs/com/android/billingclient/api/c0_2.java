// Stand-in for Play Billing's internal service connection: the client it belongs to and the set-up listener it tells.
package com.android.billingclient.api;

public final class c0_2 {
    public final d_2 b;
    public final BillingClientStateListener listener;

    public c0_2(d_2 client, BillingClientStateListener listener) {
        this.b = client;
        this.listener = listener;
    }

    public void a(BillingResult result) {
        if (listener != null) {
            listener.onBillingSetupFinished(result);
        }
    }
}
