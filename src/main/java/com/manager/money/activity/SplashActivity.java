/*
 * Launch screen that drops duplicate launcher starts, counts the open, and schedules timed steps
 * through SplashRunnable. If App does not want the app-open path and at least 30 minutes have
 * passed since the last splash ad time, six steps (modes 0 to 5) are posted on the root view every
 * 400 ms, from 400 to 2400 ms. Mode 6 is always posted at 3000 ms on the app's main handler.
 */
package com.manager.money.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;

import com.manager.money.App;
import com.manager.money.LayoutResources;
import com.manager.money.MoneyDataManager;
import com.manager.money.StyleIds;
import com.manager.money.base.BaseActivity;

import app.analytics.AnalyticsLogger;
import app.preferences.AppPreferences;
import app.analytics.AnalyticsLogger;
import app.dialog.AdManager;

public class SplashActivity extends BaseActivity
{
    @Override
    public final boolean isAccountManagerActivity()
    {
        return true;
    }

    @Override
    public int getResID()
    {
        return LayoutResources.activity_splash;
    }

    @Override
    public void onPreOnCreate(Bundle savedInstanceState)
    {
        setTheme(StyleIds.SplashTheme);
    }

    @Override
    public void initView(View main)
    {
        AdManager.lastShowTime = 0;

        // A launcher MAIN intent reaching a splash that is not its task's root means the app
        // already has a running task. Finishing returns the user to that task instead of starting
        // a second splash.
        if(!isTaskRoot())
        {
            Intent intent = getIntent();
            if (intent != null)
            {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action))
                {
                    finish();
                    return;
                }
            }
        }
        AppPreferences appPreferences = App.instance.userPrefs;
        // Reads the open counter, then writes it back plus one; the open time keeps the daily
        // reminder from firing in the same window.
        int appInstallOpen = appPreferences.getAppOpenCount();
        appPreferences.setAppOpenCount(appInstallOpen + 1);
        appPreferences.setAppOpenTime(System.currentTimeMillis());

        AnalyticsLogger.getInstance().logEvent("splash_show");
        if(!App.instance.shouldShowAppOpen())
        {
            appPreferences = App.instance.userPrefs;
            long ts = appPreferences.getAdLastTimeSplash();
            // Example: a last splash ad 20 minutes ago gives 1,200,000 ms, which is below
            // 1,800,000 ms, so the staged steps are skipped.
            boolean eligible = (System.currentTimeMillis() - ts) >= 30 * DateUtils.MINUTE_IN_MILLIS;
            if(eligible)
            {
                AnalyticsLogger.getInstance();
                AnalyticsLogger.logEventWithParams("ad_ok_start", null);
                main.postDelayed(new SplashRunnable(this, 0), 400);
                main.postDelayed(new SplashRunnable(this, 1), 800);
                main.postDelayed(new SplashRunnable(this, 2), 1200);
                main.postDelayed(new SplashRunnable(this, 3), 1600);
                main.postDelayed(new SplashRunnable(this, 4), 2000);
                main.postDelayed(new SplashRunnable(this, 5), 2400);
            }
        }
        // The returned instance is not used here; only the call itself matters.
        MoneyDataManager.getInstance();
        App.instance.mainHandler.postDelayed(new SplashRunnable(this, 6), 3000);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus)
        {
            // Applied on every focus gain, together with hiding the action bar when there is one.
            this.getWindow().getDecorView().setSystemUiVisibility(3846);
            ActionBar actionBar = this.getActionBar();
            if(actionBar != null)
            {
                actionBar.hide();
            }
        }
    }

    @Override
    public boolean showLock()
    {
        return false;
    }
}
