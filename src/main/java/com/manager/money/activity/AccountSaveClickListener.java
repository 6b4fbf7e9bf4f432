/*
 * Handles the save button of the account dialog. It refuses an empty account name; otherwise it
 * closes the dialog and hands the save to BackgroundActionTask on the app's cached executor.
 */
package com.manager.money.activity;

import android.text.TextUtils;
import android.view.View;

import app.dialog.AdManager;
import com.manager.money.App;
import com.manager.money.StringIds;
import com.manager.money.model.Account;
import com.manager.money.view.CustomDialog;

public final class AccountSaveClickListener implements android.view.View.OnClickListener {
    public final AccountManagerActivity activity;
    public final Account account;
    public final CustomDialog dialog;
    /**
     * BackgroundActionTask case 0 reads only element 0 of names and of types, so each array needs
     * at least one entry.
     */
    public final String[] names;
    public final String[] types;

    public AccountSaveClickListener(AccountManagerActivity activity, Account account, CustomDialog dialog, String[] names, String[] types) {
        this.activity = activity;
        this.account = account;
        this.dialog = dialog;
        this.names = names;
        this.types = types;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(account.getName())) {
            // With an empty name the dialog stays open, and the hint appears on the activity's
            // dialog name field and its divider.
            AdManager.showEmptyHint(activity.dialogNameText, activity.dialogNameDivider, StringIds.global_empty_hint);
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        // Task id 0 receives this listener as its payload and reads account, names, types and
        // activity from it.
        App.instance.cachedExecutor.execute(new BackgroundActionTask(0, this));
    }
}
