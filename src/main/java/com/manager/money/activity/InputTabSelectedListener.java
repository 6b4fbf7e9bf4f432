/*
 * Reacts to tab changes on the input screen's tab layout: InputActivity restyles the tab's custom
 * view, and the chosen transaction type is logged.
 */
package com.manager.money.activity;

import com.google.android.material.tabs.TabLayout;

import app.analytics.AnalyticsLogger;

public final class InputTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final InputActivity activity;

    public InputTabSelectedListener(InputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        tab.isSelected();
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        tab.isSelected();
        activity.setTextViewSelected(tab.getCustomView());
        // Position 0 logs expense, 1 logs income, and any other position logs transfer.
        if (tab.getPosition() == 0) {
            AnalyticsLogger.getInstance().logEvent("trans_type_expense");
        } else if (tab.getPosition() == 1) {
            AnalyticsLogger.getInstance().logEvent("trans_type_income");
        } else {
            AnalyticsLogger.getInstance().logEvent("trans_type_transfer");
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        tab.isSelected();
        // Unselecting a tab only restyles its view; no event is logged.
        activity.setTextViewUnselected(tab.getCustomView());
    }
}
