/*
 * Click handler that closes a MaterialDialog. When built with the two-argument constructor, it
 * also logs the "setting_rate_us_later" analytics event after closing. Both paths do nothing when
 * the dialog is null or already hidden.
 */
package app.dialog;

import android.view.View;

import app.analytics.AnalyticsLogger;
import rating.RateCallback;
import app.analytics.AnalyticsLogger;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    // 0: plain dismiss, 1: dismiss and log "rate us later"
    public final int mode;
    /**
     * Kept so onClick can check isShowing before dismissing.
     */
    public final MaterialDialog dialog;

    public DismissDialogClickListener(MaterialDialog dialog) {
        mode = 0;
        this.dialog = dialog;
    }

    /**
     * This constructor sets mode 1, which selects the branch that logs an event after the dismiss.
     */
    public DismissDialogClickListener(MaterialDialog dialog, RateCallback callback) {
        mode = 1;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            default:
                // The event is logged only when a visible dialog was actually dismissed, so a
                // second click after closing logs nothing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    AnalyticsLogger logger = AnalyticsLogger.instance;
                    AnalyticsLogger.getInstance().logEventWithNetworkFlag("setting_rate_us_later");
                }
                return;
        }
    }
}
