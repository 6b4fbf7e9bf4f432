/*
 * Bundles many unrelated callbacks in one class. The method that is called, plus the mode for
 * onResult, decides what happens. Each callback casts host to the type it needs:
 * BudgetAddRight1Listener or InputRight2Listener for onResult confirmations, ExportActivity for
 * permission results, and MainActivity for ad visibility. It also uses SyncActivity for sign-in
 * success, BudgetAddActivity for the date pick, BudgetArchiveActivity for budget items and
 * ReportDetailActivity for transaction items. An instance therefore works only for the callbacks
 * that match the host it was built with; any other host fails at the cast. Heavy work is handed to
 * BackgroundActionTask with this dispatcher, either on the app's cached executor or on the UI
 * thread.
 */
package com.manager.money.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.internal.ads.SharedCallbacks;
import com.google.android.gms.tasks.OnSuccessListener;
import com.manager.money.App;
import com.manager.money.LayoutResources;
import com.manager.money.MoneyDataManager;
import com.manager.money.ViewIds;
import com.manager.money.backup.DriveService;
import com.manager.money.base.BaseActivity;
import com.manager.money.fragment.DatePickerFragment;
import com.manager.money.model.Budget;
import com.manager.money.model.Trans;

import app.picker.BudgetListener;
import app.report.DatePickCallback;
import app.picker.TransActionListener;
import app.analytics.AnalyticsLogger;
import app.dialog.AdManager;
import app.dialog.DialogHost;
import app.dialog.StringCallback;
import callback.PermissionCallback;
import app.preferences.AppPreferences;
import app.analytics.AnalyticsLogger;

public final class ActionDispatcher implements StringCallback, PermissionCallback, BudgetListener, DialogHost, TransActionListener, OnSuccessListener, DatePickCallback {
    public final int mode;
    public final Object host;

    public ActionDispatcher(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onResult(String result) {
        // Modes map to background task ids: 1→2, 3→5, 5→7 and 6→8, with every other mode going to
        // 11. InputRight2Listener uses mode 8, so it takes the default branch. Modes 1 and the
        // default also finish the host's activity right after the task is queued.
        switch (mode) {
            case 1:
                App.instance.cachedExecutor.execute(new BackgroundActionTask(2, this));
                ((BudgetAddRight1Listener) host).activity.finish();
                return;
            case 3:
                App.instance.cachedExecutor.execute(new BackgroundActionTask(5, this));
                return;
            case 5:
                App.instance.cachedExecutor.execute(new BackgroundActionTask(7, this));
                return;
            case 6:
                App.instance.cachedExecutor.execute(new BackgroundActionTask(8, this));
                return;
            default:
                App.instance.cachedExecutor.execute(new BackgroundActionTask(11, this));
                ((InputRight2Listener) host).activity.finish();
                return;
        }
    }

    @Override
    public void onDenied() {
        // When permission is denied, this opens the system details screen for this app's package
        // so the user can change the permission there.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        ExportActivity activity = (ExportActivity) host;
        Uri parse = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(parse);
        activity.startActivity(intent);
    }

    @Override
    public void onGranted() {
        // Both granted outcomes start the export the same way.
        ExportActivity.startExport((ExportActivity) host);
    }

    @Override
    public void onAlreadyGranted() {
        ExportActivity.startExport((ExportActivity) host);
    }

    @Override
    public void hide() {
        AppPreferences prefs = App.instance.userPrefs;
        long currentTimeMillis = System.currentTimeMillis();
        // This must write the same preference (adLastTimeSave) that isVisible reads, or the ad interval
        // check compares against the wrong value.
        prefs.setAdLastTimeSave(currentTimeMillis);
    }

    @Override
    public boolean isVisible() {
        // No ad is shown while the five-star prompt is up, and the reason is logged as
        // save_fivestar.
        if (((MainActivity) host).fiveStarShowing) {
            AnalyticsLogger.getInstance();
            AnalyticsLogger.logAdClose("save_fivestar");
            return false;
        }
        // For example, a save recorded 10 minutes ago gives 600000, which is under 900000, so the
        // ad is suppressed and save_time is logged.
        long v = System.currentTimeMillis();
        AppPreferences prefs = App.instance.userPrefs;
        // at most once every 15 minutes
        if (v - prefs.getAdLastTimeSave() < 900000L) {
            AnalyticsLogger.getInstance();
            AnalyticsLogger.logAdClose("save_time");
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(Object obj) {
        GoogleSignInAccount account = (GoogleSignInAccount) obj;
        // The shared DriveService.instance is cleared and the new account is stored on the
        // activity before task 14 is posted to the UI thread.
        DriveService.instance = null;
        SyncActivity activity0 = (SyncActivity) host;
        activity0.signedInAccount = account;
        activity0.runOnUiThread(new BackgroundActionTask(14, this));
        AnalyticsLogger.getInstance().logEventWithNetworkFlag("sync_account_login_success");
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // The picked date is converted to milliseconds as the end value. A second picker is then
        // opened with the current time and that end value. Its result goes to
        // BudgetEndDatePickListener along with the same end value.
        long end = AdManager.toMillis(year, month, day);
        DatePickerFragment newInstance = DatePickerFragment.newInstance(System.currentTimeMillis(), end);
        newInstance.setOnDateSetCallback(new BudgetEndDatePickListener((BudgetAddActivity) host, end));
        newInstance.show(((BudgetAddActivity) host).getSupportFragmentManager(), "end");
    }

    @Override
    public void onBudgetClick(Budget budget) {
        BaseActivity context = (BudgetArchiveActivity) host;
        // The chosen budget is stored in MoneyDataManager before the detail screen starts. If
        // adding the budget object as an extra or starting the activity throws, the catch starts
        // the activity again with only the id.
        MoneyDataManager.getInstance().currentBudget = budget;
        try {
            Intent intent = new Intent(context, BudgetDetailActivity.class);
            intent.putExtra("id", budget.getCreateTime());
            intent.putExtra("info", budget);
            context.startActivity(intent);
        } catch (Exception unused) {
            Intent intent2 = new Intent(context, BudgetDetailActivity.class);
            intent2.putExtra("id", budget.getCreateTime());
            context.startActivity(intent2);
        }
    }

    @Override
    public void onBudgetMore(View view, Budget budget) {
        // This shows a popup with unarchive and delete items anchored to the tapped view. The
        // dispatcher and the budget go into SharedCallbacks to handle the choice.
        AdManager.showPopupWindow((BudgetArchiveActivity) host, LayoutResources.popupwindow_item_archive, ViewIds.itemLinearLayoutUnarchive, ViewIds.itemLinearLayoutDelete, view, new SharedCallbacks(this, budget, false, 13));
    }

    @Override
    public void onTransClick(Trans trans) {
        BaseActivity context = (ReportDetailActivity) host;
        // This is the same pattern as onBudgetClick: the transaction is stored in
        // MoneyDataManager, and the fallback start carries only the id.
        MoneyDataManager.getInstance().currentTrans = trans;
        try {
            Intent intent = new Intent(context, InputActivity.class);
            intent.putExtra("id", trans.getCreateTime());
            intent.putExtra("info", trans);
            context.startActivity(intent);
        } catch (Exception unused) {
            Intent intent2 = new Intent(context, InputActivity.class);
            intent2.putExtra("id", trans.getCreateTime());
            context.startActivity(intent2);
        }
    }

    @Override
    public void onTransMore(Trans trans, View view) {
    }
}
