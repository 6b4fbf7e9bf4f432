/*
 * Opens the cancellation confirmation screen when the next button is tapped and logs two events,
 * the second tagged with the selected reason.
 */
package com.manager.money.activity;

import android.content.Intent;
import android.view.View;

import app.analytics.AnalyticsLogger;

public final class SubsCancelNextClickListener implements View.OnClickListener {
    public final SubsCancelReasonActivity activity;

    public SubsCancelNextClickListener(SubsCancelReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SubsCancelReasonActivity cartShippingActivity = this.activity;
        cartShippingActivity.startActivity(new Intent(cartShippingActivity, SubsCancelConfirmActivity.class));
        AnalyticsLogger.getInstance().logEvent("subscription_cancel_q_c");
        // selectedReason is 1-based as set by SubsCancelOptionClickListener, so choosing the third
        // option logs "subscription_cancel_q_c_3".
        AnalyticsLogger.getInstance().logEvent("subscription_cancel_q_c_" + this.activity.selectedReason);
    }
}
