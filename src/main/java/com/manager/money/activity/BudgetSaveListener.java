/*
 * Validates the budget form when the toolbar's second right button is tapped. If the name, date
 * range and amount all pass, it counts the save, queues a background task and closes
 * BudgetAddActivity. Each failed check shows its own message and returns before anything is
 * counted or queued.
 */
package com.manager.money.activity;

import android.text.TextUtils;
import android.view.View;

import android.widget.Toast;
import com.manager.money.App;
import com.manager.money.model.Budget;
import com.manager.money.view.ToolbarView;
import app.preferences.AppPreferences;
import app.dialog.AdManager;

public final class BudgetSaveListener implements ToolbarView.OnToolbarRight2Click {
    public final BudgetAddActivity activity;

    public BudgetSaveListener(BudgetAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRight2Clicked(View v) {
        BudgetAddActivity activity = this.activity;
        Budget budget = activity.budget;
        // Name is empty
        if (budget != null && TextUtils.isEmpty(budget.getName())) {
            AdManager.showInputError(activity.nameText, activity.nameDivider, com.manager.money.StringIds.global_empty_hint);
            return;
        }
        // The start must come before the end and the amount must be above 0; otherwise a message
        // shows and nothing is saved.
        if (budget != null && budget.getStartDate() >= budget.getEndDate()) {
            Toast.makeText(activity, activity.getResources().getString(com.manager.money.StringIds.budget_format_invalid), Toast.LENGTH_SHORT).show();
            return;
        }
        // The amount is read from the activity's text, not from the budget object; "0", "-5", ""
        // and "abc" are all rejected.
        if (budget != null && !isPositiveAmount(activity.amountText)) {
            Toast.makeText(activity, activity.getResources().getString(com.manager.money.StringIds.budget_amount_invalid), Toast.LENGTH_SHORT).show();
            return;
        }
        // Increase the stored count of saved budgets
        App app = App.instance;
        AppPreferences prefs = app.userPrefs;
        // The save count is raised before the task is handed to the executor, whatever the task's
        // later outcome.
        prefs.setBudgetSaveCount(prefs.getBudgetSaveCount() + 1);
        // The task runs on App's executor, so finish() is called right away without waiting for
        // it.
        App.instance.executor.execute(new BackgroundActionTask(3, this));
        activity.finish();
    }

    /**
     * Returns true only for text that parses as a double greater than zero; empty or unparsable
     * text gives false instead of throwing.
     */
    private static boolean isPositiveAmount(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            return !(Double.parseDouble(text) <= 0);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
