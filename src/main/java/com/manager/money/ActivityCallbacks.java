package com.manager.money;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started screens of the App (kind 0). When the last one stops the app is in the
 * background: App.enabled turns true (background reminders may post) and App.pendingFlag asks
 * for the passcode on the next resume; the first start turns App.enabled false again.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final int kind;
    public final App app;

    public ActivityCallbacks(int kind, App app) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (app.counter++ == 0) {
            app.enabled = false;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (app.counter > 0 && --app.counter == 0) {
            app.enabled = true;
            app.pendingFlag = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
