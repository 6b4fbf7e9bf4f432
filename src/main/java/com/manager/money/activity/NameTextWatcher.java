/*
 * Watches one of three name fields, with mode choosing which. Mode 0 is the account dialog in
 * AccountManagerActivity, mode 1 is CategoryFragment, and any other mode is the ledger name in
 * NavigationDrawerFragment. After each edit it refreshes the field's hint and divider through
 * AdManager.updateNameHint. It then writes the full text into the item's name, so the model object
 * changes as the user types. Target and item must match the mode's types, or the casts fail.
 */
package com.manager.money.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.manager.money.StringIds;
import com.manager.money.fragment.CategoryFragment;
import com.manager.money.fragment.NavigationDrawerFragment;
import com.manager.money.model.Account;
import com.manager.money.model.Category;
import com.manager.money.model.Ledger;

import app.dialog.AdManager;

public final class NameTextWatcher implements TextWatcher {
    public final int mode;
    public final Object target;
    public final Object item;

    public NameTextWatcher(int mode, Object target, Object item) {
        this.mode = mode;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The hint is updated before the name is stored, on every edit, including one that leaves
        // the field empty.
        switch (mode) {
            case 0: {
                AccountManagerActivity activity = (AccountManagerActivity) target;
                AdManager.updateNameHint(activity.dialogNameText, activity.dialogNameDivider, StringIds.account_name_hint);
                ((Account) item).setName(editable.toString());
                return;
            }
            case 1: {
                CategoryFragment fragment = (CategoryFragment) target;
                AdManager.updateNameHint(fragment.nameEdit, fragment.nameDivider, StringIds.category_name_hint);
                ((Category) item).setName(editable.toString());
                return;
            }
            default: {
                NavigationDrawerFragment fragment = (NavigationDrawerFragment) target;
                AdManager.updateNameHint(fragment.ledgerNameText, fragment.ledgerNameDivider, StringIds.ledger_name_hint);
                ((Ledger) item).setName(editable.toString());
                return;
            }
        }
    }

    private final void onFieldA(int start, int before, int count, CharSequence text) {
    }

    private final void onFieldB(int start, int before, int count, CharSequence text) {
    }

    private final void onFieldC(int start, int before, int count, CharSequence text) {
    }

    private final void onFieldD(int start, int before, int count, CharSequence text) {
    }

    private final void onFieldE(int start, int before, int count, CharSequence text) {
    }

    private final void onFieldF(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // In every mode, beforeTextChanged and onTextChanged return without doing anything.
        switch (mode) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            default: {
                return;
            }
        }
    }
}
