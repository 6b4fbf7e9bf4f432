/*
 * Handles spinner choices for two screens, chosen by kind. For kind 0, the position chosen in
 * BudgetAddActivity's period spinner sets the budget's start and end to the current week, month or
 * year, then refreshes the period text. Any later position opens a date picker or a dialog
 * instead. Any other kind records the chosen security question on LockQuestionActivity.
 */
package com.manager.money.activity;

import android.view.View;
import android.widget.AdapterView;

import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.base.BaseActivity;
import com.manager.money.fragment.DatePickerFragment;
import com.manager.money.model.Ledger;
import app.settings.OptionLists;
import app.dialog.AdManager;
import v2.AppInstance;

import java.util.Calendar;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
  public final int kind;
  public final BaseActivity activity;

  public SpinnerItemSelectedListener(BaseActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }
  @Override
  public final void onItemSelected(AdapterView parent, View view, int i, long id) {
    switch (kind) {
      case 0:
        BudgetAddActivity budgetAddActivity = (BudgetAddActivity) this.activity;
        // Nothing happens until the period adapter exists. A single current time feeds every
        // branch, so start and end come from one instant.
        if (budgetAddActivity.periodAdapter != null) {
          long currentTimeMillis = System.currentTimeMillis();
          long[] arr =new  long[2];
          if (i == 0) {
            // computeWeekRange fills arr with the week's start and end, which are then copied to
            // the budget.
            MoneyDataManager.getInstance().computeWeekRange(arr, currentTimeMillis);
            budgetAddActivity.budget.setStartDate(arr[0]);
            budgetAddActivity.budget.setEndDate(arr[1]);
            budgetAddActivity.updatePeriodText();
          } else if (i == 1) {
            Ledger ledger = MoneyDataManager.getInstance().getCurrentLedger();
            Calendar calendar = Calendar.getInstance();
            // The ledger's week start is set on the calendar, but only year, month and day are
            // read from it, so the month range does not depend on it.
            calendar.setFirstDayOfWeek(ledger.getWeekStart());
            calendar.setMinimalDaysInFirstWeek(1);
            calendar.setTimeInMillis(currentTimeMillis);
            int currentMonth = calendar.get(Calendar.MONTH);
            calendar.set(Calendar.MONTH, currentMonth);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // The calendar is moved to the 1st of the month. getDayStartTime gets Calendar's 0-based
            // month, and getDayCountOfMonth gets a 1-based one.
            long start = AdManager.getDayStartTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            int days = AdManager.getDayCountOfMonth(calendar.get(Calendar.YEAR), currentMonth + 1);
            arr[0] = start;
            // The end is the start plus the month's day count in 24-hour days, minus 1 ms. For a
            // 31-day month that is start + 2,678,399,999 ms, the last millisecond before the 1st
            // of the next month.
            arr[1] = start + 86400000L * days - 1L;
            budgetAddActivity.budget.setStartDate(arr[0]);
            budgetAddActivity.budget.setEndDate(arr[1]);
            budgetAddActivity.updatePeriodText();
          } else if (i == 2) {
            Ledger ledger = MoneyDataManager.getInstance().getCurrentLedger();
            Calendar calendar = Calendar.getInstance();
            calendar.setFirstDayOfWeek(ledger.getWeekStart());
            calendar.setMinimalDaysInFirstWeek(1);
            calendar.setTimeInMillis(currentTimeMillis);
            int currentYear = calendar.get(Calendar.YEAR);
            // With the calendar on January 1st, start is that day's start and nextStart is January
            // 1st of the following year. The range therefore covers the whole current year and
            // ends 1 ms before the next year begins.
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            long start = AdManager.getDayStartTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            calendar.set(Calendar.YEAR, currentYear + 1);
            long nextStart = AdManager.getDayStartTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            arr[0] = start;
            arr[1] = nextStart - 1L;
            budgetAddActivity.budget.setStartDate(arr[0]);
            budgetAddActivity.budget.setEndDate(arr[1]);
            budgetAddActivity.updatePeriodText();
          } else if (App.instance.shouldShowAppOpen()) {
            DatePickerFragment fragment = DatePickerFragment.newInstance(System.currentTimeMillis(), 0L);
            fragment.setOnDateSetCallback(new ActionDispatcher(2, budgetAddActivity));
            fragment.show(budgetAddActivity.getSupportFragmentManager(), "start");
          } else {
            AppInstance.openDialog(budgetAddActivity, 3, null);
          }
        }
        return;
      default:
        // Any kind other than 0 needs a LockQuestionActivity, or this cast throws
        // ClassCastException.
        LockQuestionActivity lockQuestionActivity = (LockQuestionActivity) this.activity;
        if (lockQuestionActivity.selectText != null) {
          // The index is stored, and the label is read from OptionLists.lockQuestionIds, only when
          // selectText exists; i must be a valid index into that array. The adapter's selected
          // index is set separately, so either can change without the other.
          lockQuestionActivity.selectedIndex = i;
          lockQuestionActivity.selectText.setText(OptionLists.lockQuestionIds[i]);
        }
        if (lockQuestionActivity.spinnerAdapter != null) {
          lockQuestionActivity.spinnerAdapter.selected = i;
        }
        return;
    }
  }

  @Override 
  public final void onNothingSelected(AdapterView parent) {
    // Clearing the selection leaves every field unchanged for both kinds.
    switch (kind) {
      case 0:
        return;
      case 1:
        return;
    }
  }

  private final void onSpinnerSlotA(AdapterView parent) {
  }
  private final void onSpinnerSlotB(AdapterView parent) {
  }
}
