/*
 * Starts the subscription cancellation flow from the subscription list: a tap logs
 * "subscription_cancel" and opens the reason screen.
 */
package com.manager.money.activity;

import android.content.Intent;
import android.view.View;

import app.analytics.AnalyticsLogger;

public final class SubsListCancelClickListener implements View.OnClickListener {
    public final SubsListActivity activity;

    public SubsListCancelClickListener(SubsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsLogger.getInstance().logEvent("subscription_cancel");
        this.activity.startActivity(new Intent(this.activity, SubsCancelReasonActivity.class));
    }
}
