package com.manager.money.activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.ads.m2_2;

/**
 * Once the billing manager's client is connected, reads the subscriptions again; the manager
 * records them and tells the screens when they changed.
 */
public final class SubsRefreshListener implements BillingClientStateListener {
    public final m2_2 billing;

    public SubsRefreshListener(m2_2 billing) {
        this.billing = billing;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            billing.querySubsPurchases();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
