package com.manager.money.activity;

import android.view.View;

import app.analytics.AnalyticsLogger;
import app.tracking.Analytics;

public final class HomeDrawerListener extends androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener {
    public HomeDrawerListener() {
    }

    /**
     * Only logs an event each time the drawer opens. It has no other effect.
     */
    @Override
    public final void onDrawerOpened(View view) {
        AnalyticsLogger analyticsLogger = AnalyticsLogger.instance;
        Analytics.getTracker().logEvent("home_side_click");
    }
}
