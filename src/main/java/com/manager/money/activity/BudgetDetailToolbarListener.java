/*
 * Toolbar handler for BudgetDetailActivity that finishes the activity on back and ignores the
 * right button.
 */
package com.manager.money.activity;

import android.view.View;

import com.manager.money.view.ToolbarView;

public final class BudgetDetailToolbarListener implements ToolbarView.OnToolbarClick {

    public final BudgetDetailActivity activity;

    public BudgetDetailToolbarListener(BudgetDetailActivity budgetDetailActivity) {
        this.activity = budgetDetailActivity;
    }

    @Override // com.manager.money.view.ToolbarView.OnToolbarClick
    public void onBackClicked(View view) {
        this.activity.finish();
    }

    /**
     * Empty, so the right toolbar button does nothing on this screen.
     */
    @Override // com.manager.money.view.ToolbarView.OnToolbarClick
    public void onRightClicked(View view) {
    }
}
