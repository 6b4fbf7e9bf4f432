package com.manager.money.activity;

import android.content.Intent;
import android.view.View;

import app.analytics.AnalyticsLogger;
import app.analytics.AnalyticsLogger;
import com.manager.money.ViewIds;
import com.manager.money.view.BottomBarExt;

/**
 * Routes taps on the bottom bar to MainActivity. The center add button opens InputActivity. Each
 * of the four group views selects its page, then refreshes the tabs and logs an analytics event.
 * The pages and refreshTabs belong to the activity, so this listener holds no state of its own.
 */
public final class MainNavigationListener implements BottomBarExt.OnNavigationItemSelectedListener {
    public final MainActivity activity;
    public MainNavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAddClicked(View view) {
        // Unlike MainCreateClickListener, this add path does not mark the home guide as shown.
        AnalyticsLogger analyticsLogger = AnalyticsLogger.instance;
        AnalyticsLogger.getInstance().logEvent("create_transaction_click");
        MainActivity mainActivity = this.activity;
        mainActivity.startActivity(new Intent(mainActivity, InputActivity.class));
    }

    @Override
    public final void onNavigationItemSelected(View view) {
        // The view's id is compared against the four group ids. An id that matches none of them is
        // ignored, so no page changes and nothing is logged.
        int id = view.getId();
        MainActivity mainActivity = this.activity;
        if (id == ViewIds.group_1) {
            // selectPage runs before refreshTabs, so the tabs redraw for the newly chosen page.
            // This branch refreshes before logging and the others log first, which does not change
            // the result.
            mainActivity.selectPage(mainActivity.transPage);
            mainActivity.refreshTabs();
            AnalyticsLogger analyticsLogger = AnalyticsLogger.instance;
            AnalyticsLogger.getInstance().logEvent("trans_click");
        } else if (id == ViewIds.group_2) {
            mainActivity.selectPage(mainActivity.reportPage);
            AnalyticsLogger analyticsLogger2 = AnalyticsLogger.instance;
            AnalyticsLogger.getInstance().logEvent("report_click");
            mainActivity.refreshTabs();
        } else if (id == ViewIds.group_3) {
            mainActivity.selectPage(mainActivity.budgetPage);
            AnalyticsLogger analyticsLogger3 = AnalyticsLogger.instance;
            AnalyticsLogger.getInstance().logEvent("budget_click");
            mainActivity.refreshTabs();
        } else if (id == ViewIds.group_4) {
            mainActivity.selectPage(mainActivity.minePage);
            AnalyticsLogger analyticsLogger4 = AnalyticsLogger.instance;
            AnalyticsLogger.getInstance().logEvent("mine_click");
            mainActivity.refreshTabs();
        }
    }
}
