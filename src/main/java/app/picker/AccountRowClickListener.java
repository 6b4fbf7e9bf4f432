package app.picker;

import android.view.View;

import com.manager.money.activity.AccountManagerActivity;
import com.manager.money.model.Account;

/**
 * Tap on an account row (or on an add row) of the account manager list opens the account dialog.
 */
public final class AccountRowClickListener implements View.OnClickListener {
    public final MixedListAdapter adapter;
    public final Account account;

    public AccountRowClickListener(MixedListAdapter adapter, Account account, int position) {
        this.adapter = adapter;
        this.account = account;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener instanceof AccountManagerActivity) {
            AccountManagerActivity.showAccountDialog((AccountManagerActivity) adapter.listener, account);
        }
    }
}
