/*
 * Opens the transaction input screen when the create button is tapped and records in user
 * preferences that the home guide has been shown.
 */
package com.manager.money.activity;

import android.content.Intent;
import android.view.View;

import app.analytics.AnalyticsLogger;
import app.preferences.AppPreferences;
import app.analytics.AnalyticsLogger;
import com.manager.money.App;

public final class MainCreateClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public MainCreateClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsLogger analyticsLogger = AnalyticsLogger.instance;
        AnalyticsLogger.getInstance().logEvent("create_transaction_click");
        MainActivity mainActivity = this.activity;
        // Started with startActivity, not startActivityForResult, so no result comes back to
        // MainActivity.
        mainActivity.startActivity(new Intent(mainActivity, InputActivity.class));
        int i2 = MainActivity.REQUEST_CODE;
        AppPreferences appPreferences = App.instance.userPrefs;
        // The flag is set after the launch on every tap, so the home guide counts as seen once the
        // user creates a transaction from here.
        appPreferences.setHomeGuideShowed(true);
    }
}
