package com.manager.money.activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.manager.money.StringIds;

import app.analytics.AnalyticsLogger;
import app.dialog.AdManager;

/**
 * Failure side of the Google sign-in started on the backup screen: a toast plus an analytics
 * event.
 */
public final class SignInFailureListener implements OnFailureListener {
    @Override
    public void onFailure(@NonNull Exception e) {
        AdManager.showToast(StringIds.sync_login_failed);
        AnalyticsLogger.getInstance().logEventWithParam("sync_account_login_fail", "sync", String.valueOf(e.getMessage()));
    }
}
