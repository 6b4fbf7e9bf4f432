/*
 * Popup menu for an account row's "more" button; the same object handles the popup's actions and
 * the delete confirmation's button. onClick shows the popup only when the adapter's listener is an
 * AccountManagerActivity, and onEdit and onDelete cast the listener to that activity, so they
 * expect to be reached through that popup. A confirmed delete runs BackgroundActionTask 1 on the
 * app's cached executor, carrying the account and the listener in a SharedCallbacks.
 */
package app.picker;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.internal.ads.SharedCallbacks;
import com.manager.money.App;
import com.manager.money.LayoutResources;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.activity.AccountManagerActivity;
import com.manager.money.activity.BackgroundActionTask;
import com.manager.money.model.Account;

import app.dialog.AdManager;
import app.dialog.MenuActions;

/**
 * "More" of an account row: a popup with edit (the account dialog) and delete (after a yes,
 * BackgroundActionTask 1 marks the account deleted).
 */
public final class AccountMoreClickListener implements View.OnClickListener, MenuActions, DialogInterface.OnClickListener {
    public final MixedListAdapter adapter;
    public final Account account;

    public AccountMoreClickListener(MixedListAdapter adapter, Account account, int position) {
        this.adapter = adapter;
        this.account = account;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener instanceof AccountManagerActivity) {
            AdManager.showPopupMenu((AccountManagerActivity) adapter.listener, LayoutResources.popupwindow_item_account,
                    new int[]{ViewIds.action_edit, ViewIds.action_delete}, view, this);
        }
    }

    @Override
    public void onEdit() {
        AccountManagerActivity.showAccountDialog((AccountManagerActivity) adapter.listener, account);
    }

    @Override
    public void onDelete() {
        // The cancel button has a null listener, so choosing it only closes the dialog.
        new AlertDialog.Builder((AccountManagerActivity) adapter.listener)
                .setMessage(StringIds.dialog_account_delete)
                .setPositiveButton(StringIds.global_delete, this)
                .setNegativeButton(StringIds.global_cancel, null)
                .show();
    }

    @Override
    public void onShare() {
    }

    /**
     * The delete was confirmed.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button carries this listener, so which needs no check. The delete runs
        // on the cached executor, off the main thread.
        App.instance.cachedExecutor.execute(new BackgroundActionTask(1, new SharedCallbacks(1, account, adapter.listener)));
    }
}
