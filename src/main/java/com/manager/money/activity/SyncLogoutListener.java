package com.manager.money.activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.manager.money.App;
import com.manager.money.StringIds;
import com.manager.money.backup.DriveService;

import app.dialog.DialogCallback2;

/**
 * The logout dialog's confirm action: signs the account out and forgets its backup time, so the
 * next account looks its own up. The flag tells LogoutDialogListener the logout was confirmed.
 */
public final class SyncLogoutListener implements DialogCallback2 {
    public final SyncActivity activity;
    public final boolean[] logoutConfirmed;

    public SyncLogoutListener(SyncActivity activity, boolean[] logoutConfirmed) {
        this.activity = activity;
        this.logoutConfirmed = logoutConfirmed;
    }

    @Override
    public void onDialog(MaterialDialog dialog) {
        logoutConfirmed[0] = true;
        GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
        activity.signedInAccount = null;
        DriveService.instance = null;
        activity.accountHintView.setText(StringIds.sync_account_hint);
        App.instance.userPrefs.setLastBackupTime(0);
        App.instance.userPrefs.setLastBackupChecked(false);
        new SyncTimeRunnable(activity, 2).run();
        dialog.dismiss();
    }
}
