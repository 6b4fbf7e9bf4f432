// Stand-in for Play Billing's internal table of fixed results: l is the service time-out.
package com.android.billingclient.api;

public final class n0 {
    // -3 is BillingResponseCode.SERVICE_TIMEOUT.
    public static final BillingResult l = BillingResult.newBuilder().setResponseCode(-3).build();
}
