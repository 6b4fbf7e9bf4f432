/*
 * Toolbar handler for BudgetAddActivity: back finishes the activity, and the right button does
 * nothing.
 */
package com.manager.money.activity;

import android.view.View;

import com.manager.money.view.ToolbarView;

public final class BudgetAddToolbarListener implements ToolbarView.OnToolbarClick {
    public final BudgetAddActivity activity;

    public BudgetAddToolbarListener(BudgetAddActivity activity) {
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
