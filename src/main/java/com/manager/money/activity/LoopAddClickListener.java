/*
 * Handles the toolbar's first right button on LoopActivity by opening InputActivity and logging an
 * analytics event.
 */
package com.manager.money.activity;

import android.content.Intent;
import android.view.View;

import com.manager.money.view.ToolbarView;
import app.analytics.AnalyticsLogger;

public final class LoopAddClickListener implements ToolbarView.OnToolbarRight1Click {

    public final LoopActivity activity;

    public LoopAddClickListener(LoopActivity loopActivity) {
        this.activity = loopActivity;
    }

    @Override // com.manager.money.view.ToolbarView.OnToolbarRight1Click
    public final void onRight1Clicked(View view) {
        LoopActivity loopActivity = this.activity;
        loopActivity.startActivity(new Intent(loopActivity, (Class<?>) InputActivity.class));
        // Logged after startActivity, so the event records each tap that launched the input
        // screen.
        AnalyticsLogger.getInstance().logEvent("mine_recurrence_page_create");
    }
}
