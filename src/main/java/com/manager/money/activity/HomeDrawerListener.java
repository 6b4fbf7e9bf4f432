package com.manager.money.activity;

import android.view.View;

import app.analytics.AnalyticsLogger;
import app.analytics.AnalyticsLogger;

public final class HomeDrawerListener extends androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener {
    public HomeDrawerListener() {
    }

    /**
     * Only logs an event each time the drawer opens. It has no other effect.
     */
    @Override
    public final void onDrawerOpened(View view) {
        AnalyticsLogger analyticsLogger = AnalyticsLogger.instance;
        AnalyticsLogger.getInstance().logEvent("home_side_click");
    }
}
