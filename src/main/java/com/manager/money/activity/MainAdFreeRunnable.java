/*
 * Runnable posted with an action code that starts a billing refresh or resets
 * MainActivity.showAdPending. For codes 0 and 1 it needs MainActivity.adLoader, a network
 * connection and a non-null field b on the loader. If the network check fails it logs
 * adfree_request_fail, and if anything else is missing it returns without effect.
 */
package com.manager.money.activity;

import com.google.android.gms.internal.ads.m2_2;

import app.analytics.AnalyticsLogger;
import app.dialog.AdManager;
import app.dialog.LocaleUtils;
import app.analytics.AnalyticsLogger;

/**
 * Actions 0 and 1 start a billing client request when online; any other action
 * clears the pending ad flag.
 */
public final class MainAdFreeRunnable implements Runnable {
    /**
     * Action code, read only in run. Values other than 0 and 1 fall to the default branch.
     */
    public final int action;
    public final MainActivity activity;

    public MainAdFreeRunnable(MainActivity mainActivity, int i2) {
        this.action = i2;
        this.activity = mainActivity;
    }



    @Override
    public final void run() {
        com.android.billingclient.api.d_2 client;
        // Actions 0 and 1 differ only in the callback passed to client.c: subscriptions or all
        // purchases read again.
        switch (action) {
            case 0:
                MainActivity mainActivity = this.activity;
                m2_2 billingManager = mainActivity.adLoader;
                // If adLoader has not been created, nothing runs and no event is logged.
                if (billingManager != null) {
                    if (AdManager.isNetworkAvailable()) {
                        m2_2 billingManager2 = mainActivity.adLoader;
                        // Field b is cast and used only when it is non-null. Otherwise the request
                        // is skipped without logging.
                        if ((client = (com.android.billingclient.api.d_2) billingManager2.b) != null) {
                            client.c(new SubsRefreshListener(billingManager2));
                            return;
                        }
                        return;
                    }
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.instance;
                    // Offline requests are never sent. They log a failure event with the reason
                    // parameter in its place.
                    AnalyticsLogger.getInstance().logEventWithParam("adfree_request_fail", "reason", "none_netork");
                    return;
                }
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                m2_2 billingManager3 = mainActivity2.adLoader;
                if (billingManager3 != null) {
                    if (AdManager.isNetworkAvailable()) {
                        m2_2 billingManager4 = mainActivity2.adLoader;
                        if ((client = (com.android.billingclient.api.d_2) billingManager4.b) != null) {
                            client.c(new PurchasesRefreshListener(billingManager4));
                            return;
                        }
                        return;
                    }
                    AnalyticsLogger analyticsLogger2 = AnalyticsLogger.instance;
                    AnalyticsLogger.getInstance().logEventWithParam("adfree_request_fail", "reason", "none_netork");
                    return;
                }
                return;
            default:
                // Only the flag changes here. No billing client or network check is involved.
                this.activity.showAdPending = false;
                return;
        }
    }
}
