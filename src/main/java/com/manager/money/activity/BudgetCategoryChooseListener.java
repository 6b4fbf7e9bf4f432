/*
 * Copies a category picked in the choose-category dialog onto the budget being edited in
 * BudgetAddActivity, then refreshes the activity's category view.
 */
package com.manager.money.activity;

import com.manager.money.model.Category;
import com.manager.money.view.ChooseCategoryDialog;

public final class BudgetCategoryChooseListener implements ChooseCategoryDialog.OnActionListener {
    public final BudgetAddActivity activity;

    public BudgetCategoryChooseListener(BudgetAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChoosed(Category category) {
        // The category's creation time is what the budget stores as its category reference, next
        // to copies of the name, icon and icon type for display.
        this.activity.budget.setCategory(category.getCreateTime());
        this.activity.budget.setCategoryName(category.getName());
        this.activity.budget.setCategoryIcon(category.getIcon());
        this.activity.budget.setCategoryIconType(category.getIconType());
        this.activity.updateCategoryView();
    }
}
