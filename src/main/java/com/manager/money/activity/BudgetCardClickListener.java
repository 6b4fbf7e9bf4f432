/*
 * Chooses which overflow menu to show when the budget card's more button is tapped, based on the
 * budget's status. Both menus report the chosen item to a new BudgetMoreActions wrapping this
 * listener, which reaches the activity and its budget through the activity field.
 */
package com.manager.money.activity;

import android.view.View;

import app.dialog.AdManager;
import com.manager.money.LayoutResources;
import com.manager.money.ViewIds;

public final class BudgetCardClickListener implements View.OnClickListener {
    public final BudgetDetailActivity activity;
    public BudgetCardClickListener(BudgetDetailActivity budgetDetailActivity) {
        this.activity = budgetDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // Status 1 gets the short menu with unarchive and delete items, and any other status gets
        // edit, delete and archive. The budget is read without a null check, so it must already be
        // set when the card is tapped.
        if (this.activity.budget.getStatus() == 1) {
            int i2 = LayoutResources.popupwindow_item_archive;
            int i3 = ViewIds.itemLinearLayoutUnarchive;
            int i4 = ViewIds.itemLinearLayoutDelete;
            AdManager.showPopupWindow(this.activity, i2, i3, i4, view, new BudgetMoreActions(this));
            return;
        }
        int i5 = LayoutResources.popupwindow_item_budget;
        int i6 = ViewIds.itemLinearLayoutEdit;
        int i7 = ViewIds.itemLinearLayoutDelete;
        int i8 = ViewIds.itemLinearLayoutArchive;
        AdManager.showBudgetMenu(this.activity, i5, i6, i7, i8, view, new BudgetMoreActions(this));
    }
}
