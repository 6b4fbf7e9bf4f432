package com.manager.money.activity;

import android.view.View;

import com.manager.money.view.ToolbarView;

/**
 * Toolbar handler for ReportDetailActivity. The back button closes the activity with finish(), and
 * the right button does nothing.
 */
public final class ReportDetailToolbarListener implements ToolbarView.OnToolbarClick {
    public final ReportDetailActivity activity;

    public ReportDetailToolbarListener(ReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackClicked(View view) {
        activity.finish();
    }

    @Override
    public final void onRightClicked(View view) {
    }
}
