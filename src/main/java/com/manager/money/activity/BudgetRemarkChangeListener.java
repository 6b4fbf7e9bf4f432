package com.manager.money.activity;

import com.manager.money.view.EditTextView;

/**
 * Copies every edit of the amount into the activity's amount text.
 */
public final class BudgetRemarkChangeListener implements EditTextView.OnAfterTextChangedListener {
    public final BudgetAddActivity activity;

    public BudgetRemarkChangeListener(BudgetAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(String str) {
        this.activity.amountText = str;
    }
}
