/*
 * Toolbar handler for AccountManagerActivity. The back button closes the activity with finish(),
 * and the right button does nothing.
 */
package com.manager.money.activity;

import android.view.View;

import com.manager.money.view.ToolbarView;

public final class AccountManagerToolbarListener implements ToolbarView.OnToolbarClick {
    public final AccountManagerActivity activity;

    public AccountManagerToolbarListener(AccountManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackClicked(View view) {
        activity.finish();
    }

    @Override
    public final void onRightClicked(View view) {
    }
}
