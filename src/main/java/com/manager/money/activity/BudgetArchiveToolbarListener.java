/*
 * Toolbar handler for BudgetArchiveActivity: the back button finishes the activity and the right
 * button is ignored.
 */
package com.manager.money.activity;

import android.view.View;

import com.manager.money.view.ToolbarView;

public final class BudgetArchiveToolbarListener implements ToolbarView.OnToolbarClick {

    public final BudgetArchiveActivity activity;

    public BudgetArchiveToolbarListener(BudgetArchiveActivity budgetArchiveActivity) {
        this.activity = budgetArchiveActivity;
    }

    @Override // com.manager.money.view.ToolbarView.OnToolbarClick
    public void onBackClicked(View view) {
        this.activity.finish();
    }

    /**
     * Left empty, so tapping the right toolbar button on the archive screen has no effect.
     */
    @Override // com.manager.money.view.ToolbarView.OnToolbarClick
    public void onRightClicked(View view) {
    }
}
