/*
 * Logs the outcome of the logout confirmation dialog using a one-element boolean array shared with
 * whoever created this listener. Both sides can read and write that array.
 */
package com.manager.money.activity;

import app.analytics.AnalyticsLogger;
import com.afollestad.materialdialogs.MaterialDialog;
import app.dialog.DialogCallback2;
import app.dialog.DialogConsumer;
import app.analytics.AnalyticsLogger;

public final class LogoutDialogListener implements DialogConsumer, DialogCallback2 {
    public final boolean[] logoutConfirmed;
    public LogoutDialogListener(boolean[] zArr) {
        this.logoutConfirmed = zArr;
    }

    @Override
    public final void accept2(MaterialDialog confirmDialog) {
        // The event is chosen from the flag as it stands when this runs. If onDialog has cleared
        // it first, the cancel event is logged.
        if (this.logoutConfirmed[0]) {
            AnalyticsLogger analyticsLogger = AnalyticsLogger.instance;
            AnalyticsLogger.getInstance().logEvent("sync_account_logout_ok");
        } else {
            AnalyticsLogger analyticsLogger2 = AnalyticsLogger.instance;
            AnalyticsLogger.getInstance().logEvent("sync_account_logout_cancel");
        }
    }

    @Override
    public final void onDialog(MaterialDialog confirmDialog) {
        // Clearing the flag before dismissing makes a later accept2 report the cancel event.
        this.logoutConfirmed[0] = false;
        confirmDialog.dismiss();
    }
}
