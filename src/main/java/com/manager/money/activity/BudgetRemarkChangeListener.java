package com.manager.money.activity;

import com.manager.money.view.EditTextView;

/**
 * Copies every edit of the remark into the activity's text field.
 */
public final class BudgetRemarkChangeListener implements EditTextView.OnAfterTextChangedListener {
    public final BudgetAddActivity activity;

    public BudgetRemarkChangeListener(BudgetAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(String str) {
        this.activity.text = str.toString();
    }
}
