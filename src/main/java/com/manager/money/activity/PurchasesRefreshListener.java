package com.manager.money.activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.ads.m2_2;

/**
 * Once the billing manager's client is connected, reads all the purchases again (one-time ones,
 * their history and the subscriptions); the manager records them and tells the screens when they
 * changed.
 */
public final class PurchasesRefreshListener implements BillingClientStateListener {
    public final m2_2 billing;

    public PurchasesRefreshListener(m2_2 billing) {
        this.billing = billing;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            billing.queryPurchases();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
