/*
 * Receives sync callbacks for SyncActivity. Progress updates write the percentage into the
 * progress dialog; completion dismisses that dialog, shows an error dialog or a success toast,
 * then posts a SyncTimeRunnable to the UI thread.
 */
package com.manager.money.activity;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.manager.money.ViewIds;
import com.manager.money.StringIds;
import com.manager.money.backup.drivesync.SyncListener;
import com.manager.money.backup.drivesync.SyncResponse;
import com.manager.money.base.BaseDialog;
import app.dialog.AdManager;
import app.dialog.RatingDialogs;

public final class SyncActivityListener implements SyncListener {

    public final SyncActivity activity;

    public SyncActivityListener(SyncActivity syncActivity) {
        this.activity = syncActivity;
    }

    @Override // com.manager.money.backup.drivesync.SyncListener
    public final void onSyncFinish(SyncResponse syncResponse) {
        SyncActivity syncActivity = this.activity;
        // Dismissal errors are swallowed so the result is still reported.
        try {
            BaseDialog baseDialog = syncActivity.progressDialog;
            if (baseDialog != null) {
                baseDialog.dismiss();
            }
        } catch (Exception unused) {
        }
        // A null response counts as failure, as does any response whose isAllSuccess is false.
        if (syncResponse == null || !syncResponse.isAllSuccess()) {
            RatingDialogs.showErrorHint(StringIds.sync_failed, syncActivity, StringIds.input_guide_ok);
        } else {
            AdManager.showToast(StringIds.sync_success);
        }
        // Posted whatever the outcome, after the message is shown.
        syncActivity.runOnUiThread(new SyncTimeRunnable(syncActivity, 0));
    }

    @Override // com.manager.money.backup.drivesync.SyncListener
    public final void onSyncProgressUpdate(int i) {
        SyncActivity syncActivity = this.activity;
        try {
            DialogFragment dialogFragment = syncActivity.progressDialog;
            // Skipped when no dialog is showing; e.g. progress 42 shows "42%". Any exception from
            // the lookup or cast is ignored.
            if (dialogFragment != null && dialogFragment.getDialog() != null) {
                ((TextView) syncActivity.progressDialog.getDialog().findViewById(ViewIds.progressPercent)).setText(i + "%");
            }
        } catch (Exception unused) {
        }
    }
}
