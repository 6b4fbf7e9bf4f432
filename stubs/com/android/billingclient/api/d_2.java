// Stand-in for Play Billing's internal client implementation: the BillingClient the builder makes, its connection state and its log of failed calls.
package com.android.billingclient.api;

public class d_2 extends BillingClient {
    public int state;

    d_2(PurchasesUpdatedListener purchasesUpdatedListener) {
        super(purchasesUpdatedListener);
    }

    /** endConnection. */
    public void a() {
        endConnection();
    }

    /** startConnection. */
    public void c(BillingClientStateListener listener) {
        startConnection(listener);
    }

    public void o(int state) {
        this.state = state;
    }

    public void y(int reason, int operation, BillingResult result) {
    }
}
