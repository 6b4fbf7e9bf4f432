package com.manager.money.activity;

import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.d0_2;
import com.manager.money.App;
import com.manager.money.model.Budget;
import com.manager.money.view.ToolbarView;
import hi.t_2;
import app.preferences.AppPreferences;
import app.dialog.AdManager;

public final class BudgetSaveListener implements ToolbarView.OnToolbarRight2Click {
    public final BudgetAddActivity activity;

    public BudgetSaveListener(BudgetAddActivity activity) {
        this.activity = activity;
    }

    /**
     * Saves the budget: an empty name is rejected, the saved-budget count goes up, the work is
     * queued on the app executor and the screen closes without waiting for it.
     */
    @Override
    public final void onRight2Clicked(View v) {
        BudgetAddActivity activity = this.activity;
        Budget budget = activity.budget;
        // Name is empty
        if (budget != null && TextUtils.isEmpty(budget.getName())) {
            AdManager.showInputError(activity.nameText, activity.nameDivider, com.manager.money.StringIds.global_empty_hint);
            // Stops here, so an empty name neither raises the count nor saves.
            return;
        }
        // Increase the stored count of saved budgets
        App app = App.instance;
        AppPreferences prefs = app.userPrefs;
        t_2 kProperty = AppPreferences.propertyDelegates[26];
        d0_2 delegate = prefs.budgetAddCount;
        delegate.g(prefs, kProperty, ((Number)delegate.c(prefs, kProperty)).intValue() + 1);
        App.instance.executor.execute(new BackgroundActionTask(3, this));
        activity.finish();
    }
}
