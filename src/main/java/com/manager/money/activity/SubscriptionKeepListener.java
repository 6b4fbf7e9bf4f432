/*
 * A tap logs subscription_cancel_final_keep and then posts bus event 308; the class holds no
 * state.
 */
package com.manager.money.activity;

import android.view.View;

import app.analytics.AnalyticsLogger;

public final class SubscriptionKeepListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        AnalyticsLogger.getInstance().logEventWithNetworkFlag("subscription_cancel_final_keep");
        events.BusEvent.post(308, null, null);
    }
}
