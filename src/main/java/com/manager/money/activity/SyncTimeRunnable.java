/*
 * Keeps SyncActivity's backup time label up to date, and looks up the latest backup on Drive when
 * no time is stored locally. Mode 0 either formats the stored time at once or queues mode 1 on the
 * app's singleExecutor. Mode 1 queries Drive, saves the time and a checked flag in AppPreferences,
 * and posts mode 2 to the UI thread to redraw the label. The stored time and the checked flag are
 * the state shared between modes, and a stored time of 0 means none is known.
 */
package com.manager.money.activity;

import android.widget.TextView;

import com.google.api.client.util.DateTime;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.manager.money.App;
import com.manager.money.StringIds;
import com.manager.money.backup.DriveService;
import app.dialog.AdManager;
import app.dialog.DateTimeUtils;
import app.preferences.AppPreferences;

/**
 * Mode 0 shows the last backup time or starts a lookup of it, mode 1 reads the
 * latest backup time from Drive, any other mode refreshes the backup time label.
 */
public final class SyncTimeRunnable implements Runnable {
    public final int mode;
    public final SyncActivity activity;
    public SyncTimeRunnable(SyncActivity syncActivity, int i2) {
        this.mode = i2;
        this.activity = syncActivity;
    }


    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SyncActivity syncActivity = this.activity;
                AppPreferences appPreferences = App.instance.userPrefs;
                long intValue2 = appPreferences.getLastBackupTime();
                // A nonzero stored time is shown directly and no Drive lookup starts.
                if (0 != intValue2) {
                    if (syncActivity.backupHintView != null) {
                        String formatTime = AdManager.formatTime(intValue2);
                        syncActivity.backupHintView.setText(App.instance.getResources().getString(StringIds.sync_btn_time, formatTime));
                        return;
                    }
                    return;
                } else if (syncActivity.signedInAccount != null) {
                    AppPreferences appPreferences2 = App.instance.userPrefs;
                    boolean booleanValue = appPreferences2.getLastBackupChecked();
                    // The lookup is skipped if one already succeeded (checked flag), if the device
                    // is offline, or if the account is no longer signed in.
                    if (!booleanValue && AdManager.isNetworkAvailable(syncActivity) && syncActivity.signedInAccount != null) {
                        // The Drive query runs on singleExecutor instead of the calling thread and
                        // re-enters this class as mode 1.
                        App.instance.singleExecutor.execute(new SyncTimeRunnable(syncActivity, 1));
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                com.google.api.services.drive.model.File findLatestSyncFile;
                try {
                    // A failed query is recorded to Crashlytics and treated as no file found. If
                    // recording itself throws, the run ends with nothing changed.
                    findLatestSyncFile = DriveService.findLatestSyncFile();
                } catch (Exception e) {
                    try {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        findLatestSyncFile = null;
                    } catch (Exception e2) {
                        return;
                    }
                }
                try {
                    if (findLatestSyncFile != null) {
                        DateTime modifiedTime = findLatestSyncFile.getModifiedTime();
                        // The created time stands in when the modified time is missing. If both
                        // are missing, the exception is caught below and nothing is stored.
                        if (modifiedTime == null) {
                            modifiedTime = findLatestSyncFile.getCreatedTime();
                        }
                        Long parseTimeMillis = DateTimeUtils.parseRfc3339(modifiedTime.toStringRfc3339());
                        // A null or non-positive parse result is ignored: no time or flag is saved
                        // and the label is not refreshed.
                        if (parseTimeMillis != null && parseTimeMillis > 0) {
                            App.instance.userPrefs.setLastBackupTime(parseTimeMillis);
                            AppPreferences appPreferences3 = App.instance.userPrefs;
                            // Setting the checked flag stops later mode 0 runs from starting
                            // another Drive lookup.
                            appPreferences3.setLastBackupChecked(true);
                            // The label can only be changed on the UI thread, so mode 2 is posted
                            // there and does not run inline.
                            this.activity.runOnUiThread(new SyncTimeRunnable(this.activity, 2));
                            return;
                        }
                        return;
                    }
                    this.activity.getClass();
                    // With no backup file the label is still refreshed and shows the no-backup
                    // text. The checked flag stays false, so a later mode 0 may query Drive again.
                    this.activity.runOnUiThread(new SyncTimeRunnable(this.activity, 2));
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                AppPreferences appPreferences4 = App.instance.userPrefs;
                long intValue3 = appPreferences4.getLastBackupTime();
                TextView textView = this.activity.backupHintView;
                if (textView != null) {
                    // Example: a stored time of 0 gives sync_btn_click_no_backup. Any nonzero
                    // value is formatted with AdManager.formatTime into sync_btn_time. With no
                    // label view nothing is drawn.
                    if (0 != intValue3) {
                        String formatTime2 = AdManager.formatTime(intValue3);
                        this.activity.backupHintView.setText(App.instance.getResources().getString(StringIds.sync_btn_time, formatTime2));
                        return;
                    }
                    textView.setText(StringIds.sync_btn_click_no_backup);
                    return;
                }
                return;
        }
    }
}
