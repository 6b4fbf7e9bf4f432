package com.manager.money.activity;

import app.dialog.AdManager;
import app.report.DatePickCallback;

/**
 * Receives the end date of a custom budget period: the budget takes the start picked before and
 * the end of the picked day, then the period label is refreshed.
 */
public final class BudgetEndDatePickListener implements DatePickCallback {
    public final BudgetAddActivity activity;
    public final long start;

    public BudgetEndDatePickListener(BudgetAddActivity activity, long start) {
        this.activity = activity;
        this.start = start;
    }

    @Override
    public final void onDateSelected(int year, int month, int day) {
        activity.budget.setStartDate(start);
        // end of the selected day
        activity.budget.setEndDate(AdManager.toMillis(year, month, day) + 86399999L);
        activity.updatePeriodText();
    }
}
