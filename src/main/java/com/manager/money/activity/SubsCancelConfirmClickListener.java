package com.manager.money.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.analytics.AnalyticsLogger;
import events.BusEvent;

/**
 * Cancel on the confirm screen: opens the store's subscription page for this app, where the
 * subscription is cancelled, and closes the cancel flow (event 308).
 */
public final class SubsCancelConfirmClickListener implements View.OnClickListener {
    public final SubsCancelConfirmActivity activity;

    public SubsCancelConfirmClickListener(SubsCancelConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsLogger.getInstance().logEvent("subscription_cancel_final_cancel");
        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?package=" + activity.getPackageName());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
        }
        BusEvent.post(308, null, null);
    }
}
