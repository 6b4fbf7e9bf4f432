/*
 * Reacts to a pick in an icon spinner. It shows the chosen drawable in the given ImageView and
 * stores the choice on the Account being edited. The activity, view and account are fixed at
 * construction, so one listener serves one account.
 */
package com.manager.money.activity;

import android.view.View;
import android.widget.ImageView;

import com.manager.money.model.Account;
import com.manager.money.model.ResourceData;
import com.manager.money.view.IconChooseSpinner;

import app.dialog.DefaultData;

public final class AccountIconSelectListener implements IconChooseSpinner.OnItemSelectedListener
{
    public final AccountManagerActivity accountActivity;
    public final ImageView iconView;
    public final Account account;

    public AccountIconSelectListener(AccountManagerActivity accountManagerActivity, ImageView imageView, Account account)
    {
        this.accountActivity = accountManagerActivity;
        this.iconView = imageView;
        this.account = account;
    }

    @Override
    public final void OnItemSelected(View adapterView, ResourceData resourceData, int selectedIndex)
    {
        AccountManagerActivity activity = this.accountActivity;
        com.bumptech.glide.Glide.with(activity).load(DefaultData.loadDrawable(activity, resourceData.resource)).into(this.iconView);

        // Resource and type are set together from the same ResourceData. Only the in-memory
        // Account changes here; nothing is persisted.
        this.account.setIcon(resourceData.resource);
        this.account.setIconType(resourceData.type);
    }
}
