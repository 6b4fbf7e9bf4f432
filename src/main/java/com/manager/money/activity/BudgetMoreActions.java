/*
 * Carries out the budget menu choices for BudgetDetailActivity, which it reaches through the
 * listener that opened the menu. Two callbacks log an event and show a delete confirmation dialog
 * whose positive button hands off to an ActionDispatcher. Two others queue a BackgroundActionTask
 * on the app's cached executor. The last stores the budget in MoneyDataManager and opens
 * BudgetAddActivity with it. The callback names do not match these actions, so check the code and
 * the event strings before you rewire a menu item.
 */
package com.manager.money.activity;

import android.content.Intent;

import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.StringIds;
import dialog.AlertBuilder;
import app.analytics.AnalyticsLogger;
import app.dialog.DialogBuilder;
import app.dialog.MenuActions;
import app.dialog.PopupCallbacks;
import app.imageloader.TransItemListener;
import callbacks.DismissListener;
import app.analytics.AnalyticsLogger;

public final class BudgetMoreActions implements PopupCallbacks, MenuActions {
    public final BudgetCardClickListener listener;
    public BudgetMoreActions(BudgetCardClickListener budgetCardClickListener) {
        this.listener = budgetCardClickListener;
    }

    @Override
    public final void onConfirm() {
        AnalyticsLogger analyticsLogger = AnalyticsLogger.instance;
        AnalyticsLogger.getInstance().logEvent("budget_archive_delete");
        BudgetDetailActivity budgetDetailActivity = this.listener.activity;
        // The dispatcher with code 5 runs only if the user presses the positive button, through
        // TransItemListener(16, ...). Cancelling goes to DismissListener(17) and does nothing
        // more.
        ActionDispatcher dispatcher = new ActionDispatcher(5, this);
        int i2 = StringIds.dialog_delete;
        int i3 = StringIds.global_delete;
        int i4 = StringIds.global_cancel;
        // When the activity is null no dialog is built, but the analytics event above has already
        // been logged.
        if (budgetDetailActivity != null) {
            AlertBuilder alertBuilder = new AlertBuilder(budgetDetailActivity);
            alertBuilder.setMessage(null, i2);
            alertBuilder.setPositiveButton(i3, null, true, new TransItemListener(16, dispatcher));
            alertBuilder.setNegativeButton(i4, null, new DismissListener(17));
            alertBuilder.dialog.buildAndShow();
        }
    }

    @Override
    public final void onCancel() {
        AnalyticsLogger analyticsLogger = AnalyticsLogger.instance;
        AnalyticsLogger.getInstance().logEvent("budget_archive_unarchive");
        App app2 = App.instance;
        // Runs task code 6 on the cached executor so that this work stays off the UI thread, and
        // no confirmation is asked first.
        app2.cachedExecutor.execute(new BackgroundActionTask(6, this));
    }

    @Override
    public final void onEdit() {
        BudgetCardClickListener budgetCardClickListener = this.listener;
        BudgetDetailActivity budgetDetailActivity = budgetCardClickListener.activity;
        // With no budget loaded this returns before logging, so no dialog and no event are
        // produced.
        if (budgetDetailActivity.budget == null) {
            return;
        }
        AnalyticsLogger analyticsLogger = AnalyticsLogger.instance;
        AnalyticsLogger.getInstance().logEvent("budget_card_more_delete");
        // Same dialog as onConfirm, but the dispatcher code is 6 and not 5, so confirming starts a
        // different action.
        ActionDispatcher dispatcher = new ActionDispatcher(6, this);
        int i2 = StringIds.dialog_delete;
        int i3 = StringIds.global_delete;
        int i4 = StringIds.global_cancel;
        BudgetDetailActivity budgetDetailActivity2 = budgetCardClickListener.activity;
        if (budgetDetailActivity2 != null) {
            AlertBuilder alertBuilder = new AlertBuilder(budgetDetailActivity2);
            alertBuilder.setMessage(null, i2);
            alertBuilder.setPositiveButton(i3, null, true, new TransItemListener(16, dispatcher));
            alertBuilder.setNegativeButton(i4, null, new DismissListener(17));
            alertBuilder.dialog.buildAndShow();
        }
    }

    @Override
    public final void onDelete() {
        BudgetCardClickListener budgetCardClickListener = this.listener;
        BudgetDetailActivity budgetDetailActivity = budgetCardClickListener.activity;
        if (budgetDetailActivity.budget == null) {
            return;
        }
        MoneyDataManager instance = MoneyDataManager.getInstance();
        BudgetDetailActivity budgetDetailActivity2 = budgetCardClickListener.activity;
        // The budget is also left on the MoneyDataManager singleton, so the add screen has it even
        // if the intent extra below fails.
        instance.currentBudget = budgetDetailActivity2.budget;
        // If building or starting the intent with the budget as an extra throws, the catch starts
        // the screen again with only the create time as "id" and without "info".
        try {
            Intent intent = new Intent(budgetDetailActivity2, BudgetAddActivity.class);
            intent.putExtra("id", budgetDetailActivity2.budget.getCreateTime());
            intent.putExtra("info", budgetDetailActivity2.budget);
            budgetDetailActivity2.startActivity(intent);
        } catch (Exception unused) {
            Intent intent2 = new Intent(budgetDetailActivity2, BudgetAddActivity.class);
            intent2.putExtra("id", budgetDetailActivity2.budget.getCreateTime());
            budgetDetailActivity2.startActivity(intent2);
        }
        AnalyticsLogger analyticsLogger = AnalyticsLogger.instance;
        // The event is logged after the screen starts, whichever branch ran.
        AnalyticsLogger.getInstance().logEvent("budget_card_more_edit");
    }

    @Override
    public final void onShare() {
        App app2 = App.instance;
        // Task code 9 runs on the cached executor with no dialog or analytics event.
        app2.cachedExecutor.execute(new BackgroundActionTask(9, this));
    }
}
