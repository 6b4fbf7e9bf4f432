/*
 * Drive backup screen with two rows: one signs the user in to or out of Google, the other starts a
 * backup. Sign-in launches a Google sign-in intent with the drive.appdata scope. Its result
 * returns through onActivityResult to ActionDispatcher mode 12, or to SignInFailureListener on
 * failure. Backup uses the shared SyncHelper singleton: this screen registers syncListener with
 * it, shows a non-cancelable spinning progress dialog, and starts SyncRunTask on the app's sync
 * executor unless a run is already in progress.
 */
package com.manager.money.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.manager.money.App;
import com.manager.money.LayoutResources;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.backup.DriveService;
import com.manager.money.backup.SyncHelper;
import com.manager.money.backup.SyncListenerForwarder;
import com.manager.money.backup.SyncRunTask;
import com.manager.money.backup.drivesync.SyncResponse;
import com.manager.money.base.BaseActivity;
import com.manager.money.view.CustomDialog;
import com.manager.money.view.ToolbarView;

import app.dialog.DialogBuilder;
import app.analytics.AnalyticsLogger;
import app.dialog.AdManager;
import app.dialog.RatingDialogs;

public class SyncActivity extends BaseActivity implements View.OnClickListener
{
    public static final int STATUS_IDLE = 0;

    public TextView accountHintView;
    public TextView backupHintView;
    public GoogleSignInAccount signedInAccount = null;
    public CustomDialog progressDialog = null;
    /**
     * One listener per activity, added to SyncHelper.listeners on each backup attempt that gets
     * past the checks.
     */
    public final SyncActivityListener syncListener = new SyncActivityListener(this);

    @Override
    public int getResID()
    {
        return LayoutResources.activity_sync;
    }

    @Override
    public final boolean isAccountManagerActivity()
    {
        return true;
    }

    @Override
    public final boolean isCategoryManagerActivity()
    {
        return true;
    }

    /**
     * Returns at once if the activity is finishing. With no signed-in account it starts sign-in,
     * or shows a network error. With an account it shows a logout confirmation dialog.
     */
    public final void toggleAccount()
    {
        if(isFinishing())
        {
            return;
        }
        AnalyticsLogger.getInstance().logEvent("sync_account_click");
        if (null == signedInAccount)
        {
            if(!AdManager.isNetworkAvailable(this))
            {
                RatingDialogs.showErrorHint(StringIds.network_error_and_check, this, StringIds.input_guide_ok);
            }
            else
            {
                GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).
                        requestEmail().
                        requestProfile().
                        requestScopes(new Scope("https://www.googleapis.com/auth/drive.appdata")).
                        build();
                GoogleSignInClient client = GoogleSignIn.getClient(this, options);
                Intent intent = client.getSignInIntent();
                // Request code 20011 is the only code that onActivityResult handles.
                startActivityForResult(intent, 20011);
            }
            // Logged on every signed-out click, including when the network check failed.
            AnalyticsLogger.getInstance().logEvent("sync_account_login");
        }
        else
        {
            // A one-element array lets the positive, negative and dismiss listeners, which are
            // separate objects, share and change one boolean.
            final boolean[] clear = new boolean[] { false };
            DialogBuilder builder = new DialogBuilder();
            builder.setContext(this);
            builder.setHasTitle(true);
            builder.setTitle(getString(StringIds.sync_dialog_logout_title));
            builder.setHasPositive(true);
            builder.setPositiveEnabled(true);
            builder.setPositiveText(getString(StringIds.sync_dialog_logout_ok));
            builder.setPositiveListener(new SyncLogoutListener(this, clear));
            builder.setHasNegative(true);
            builder.setNegativeText(getString(StringIds.global_cancel));
            builder.setNegativeListener(new LogoutDialogListener(clear));
            LogoutDialogListener dismissListener = new LogoutDialogListener(clear);
            builder.setHasDismissListener(true);
            builder.setDismissListener(dismissListener);
            builder.buildAndShow();
            AnalyticsLogger.getInstance().logEvent("sync_account_logout");
        }
    }

    /**
     * Falls back to toggleAccount when signed out, so a backup click first leads to sign-in.
     */
    public void executeBackup()
    {
        if(isFinishing())
        {
            return;
        }
        if(null == signedInAccount)
        {
            toggleAccount();
        }
        else
        {
            AnalyticsLogger.getInstance().logEvent("sync_click");
            if(progressDialog != null)
            {
                // Only showSyncDialog creates this dialog. If it is still showing, a backup
                // already started from this screen, and a second tap does nothing.
                if(progressDialog.getDialog() != null && progressDialog.getDialog().isShowing())
                {
                    return;
                }
            }
            if(!AdManager.isNetworkAvailable(this))
            {
                RatingDialogs.showErrorHint(StringIds.network_error_and_check, this, StringIds.input_guide_ok);
                return;
            }
            showSyncDialog();
            if(SyncHelper.instance == null)
            {
                // Double-checked creation under the class lock keeps a single SyncHelper even if
                // two threads reach this point together.
                synchronized (SyncHelper.class)
                {
                    if(SyncHelper.instance == null)
                    {
                        SyncHelper.instance = new SyncHelper();
                    }
                }
            }
            SyncHelper syncHelper = SyncHelper.instance;
            if(syncListener != null)
            {
                syncHelper.listeners.add(syncListener);
            }
            // When a run is already active, nothing new starts; the listener added above is how
            // this screen follows that run.
            if(!syncHelper.syncing)
            {
                // The network is checked a second time. If it is gone, a SyncResponse with result
                // code 1002 is passed to resultListener's onSyncFinish, when one is set, instead
                // of starting a run.
                if(!AdManager.isNetworkAvailable(this))
                {
                    RatingDialogs.showErrorHint(StringIds.network_error_and_check, this, StringIds.input_guide_ok);
                    SyncListenerForwarder resultListener = syncHelper.resultListener;
                    if(resultListener != null)
                    {
                        resultListener.onSyncFinish(new SyncResponse().setResultCode(1002));
                    }
                }
                else
                {
                    long currentTimeMillis = System.currentTimeMillis();
                    // syncing is set before the task is queued, so another executeBackup made
                    // before the task begins sees a run in progress.
                    syncHelper.syncing = true;
                    AnalyticsLogger.getInstance().logEvent("sync_start");
                    App.instance.syncExecutor.execute(new SyncRunTask(syncHelper, currentTimeMillis));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        toString();
        ActionDispatcher dispatcher = new ActionDispatcher(12, this);
        SignInFailureListener adapter = new SignInFailureListener();
        // Handled only for the sign-in request code and only when result data came back. The
        // task's success goes to dispatcher and its failure to adapter.
        if(requestCode == 20011 && data != null)
        {
            data.toString();
            GoogleSignIn.getSignedInAccountFromIntent(data).addOnSuccessListener(dispatcher).addOnFailureListener(adapter);
        }
    }

    @Override
    public void initView(View main)
    {
        ToolbarView toolbarView = main.findViewById(ViewIds.toolbar);
        toolbarView.setToolbarTitle(StringIds.sync_title);
        toolbarView.setOnToolbarClickListener(new SyncToolbarListener(this));

        View accountView = main.findViewById(ViewIds.sync_account);
        View syncView = main.findViewById(ViewIds.sync_backup);
        accountHintView = main.findViewById(ViewIds.sync_account_hint);
        backupHintView = main.findViewById(ViewIds.sync_backup_hint);
        accountView.setOnClickListener(this);
        syncView.setOnClickListener(this);

        // The cached Google account decides the account row text; when there is none,
        // DriveService.instance is also cleared.
        signedInAccount = GoogleSignIn.getLastSignedInAccount(this);
        if(null == signedInAccount)
        {
            DriveService.instance = null;
            accountHintView.setText(StringIds.sync_account_hint);
        }
        else
        {
            accountHintView.setText(signedInAccount.getEmail());
        }

        // runOnUiThread runs SyncTimeRunnable mode 0 immediately when already on the UI thread,
        // and otherwise posts it.
        runOnUiThread(new SyncTimeRunnable(this, 0));

        updateStatusBarHeight();
        initNavigationBar();
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if(id == ViewIds.sync_account)
        {
            toggleAccount();
        }
        else if(id == ViewIds.sync_backup)
        {
            executeBackup();
        }
    }

    /**
     * Replaces any existing progress dialog with a new one showing 0% and a spinning image.
     * Returns early if the activity is finishing, and any exception while building is caught and
     * ignored.
     */
    public void showSyncDialog()
    {
        try
        {
            if(isFinishing())
            {
                return;
            }
            if(progressDialog != null)
            {
                progressDialog.dismiss();
            }
            View view = LayoutInflater.from(this).inflate(LayoutResources.dialog_progress_percent, null);
            TextView pctTextView = view.findViewById(ViewIds.progressPercent);
            ImageView pBar = view.findViewById(ViewIds.progressBar);
            pctTextView.setText("0%");
            // Turns from 0 to -360 degrees about the image centre, one turn per 400 ms, repeating
            // forever at constant speed.
            Animation animation = new RotateAnimation(0, -360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(400);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setFillAfter(true);
            pBar.setAnimation(animation);
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            // Neither back nor touches outside close the dialog, so it ends only when code
            // dismisses it. AnimationCancelOnDismiss is handed the spinner image for the dismiss
            // step.
            progressDialog = builder.setStyle(CustomDialog.Style.STYLE_NO_TOOLBAR).
                    setCanceledOnTouchOutside(false).
                    setCancelable(false).
                    setShowClose(false).
                    setView(view).
                    onDismissListener(new AnimationCancelOnDismiss(pBar)).
                    create().
                    show();
        }
        catch (Exception e)
        {
        }
    }
}
