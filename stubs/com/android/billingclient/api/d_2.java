// Stand-in for Play Billing's internal client implementation: its connection state and its log of failed calls.
package com.android.billingclient.api;

public class d_2 {
    public int state;

    public void o(int state) {
        this.state = state;
    }

    public void y(int reason, int operation, BillingResult result) {
    }
}
