package com.manager.money.activity;

import android.view.View;

import tracking.Analytics;

public final class SubscriptionKeepListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Only logs the event and makes the numbered call. No screen is closed.
        Analytics.getInstance().logEventWithNetworkFlag("subscription_cancel_final_keep");
        com.bumptech.glide.c_2.E(308, null, null);
    }
}
