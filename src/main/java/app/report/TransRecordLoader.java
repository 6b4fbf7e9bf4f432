/*
 * Runs off the main thread: it reads the current ledger and the period range from
 * MoneyDataManager, queries the repository, and writes display names straight into the returned
 * Trans objects. The static helpers then turn those same objects into rows. dayRows marks each
 * day's head and its total, and groupRows wraps records into new week or month Trans objects that
 * hold day rows built by dayRows. Only the final view updates go through runOnUiThread, and they
 * are skipped once the fragment has lost its activity or adapter.
 */
package app.report;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.manager.money.MoneyDataManager;
import com.manager.money.fragment.TransFragment;
import com.manager.money.model.Account;
import com.manager.money.model.CalendarType;
import com.manager.money.model.Category;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.dialog.AdManager;
import app.entity.TaggedHolder;

/**
 * Loads the current ledger's records of the shown period for the transactions tab, off the main
 * thread: names each record's category and accounts, sums income (type 1) and expense (type 0),
 * builds the rows for the chosen grouping
 * (days; weeks or months holding their days) and hands them to the tab on the main thread.
 */
public final class TransRecordLoader implements Runnable {
    public final TransFragment fragment;
    public final boolean newRecordOnly;

    public TransRecordLoader(TransFragment fragment, boolean newRecordOnly) {
        this.fragment = fragment;
        this.newRecordOnly = newRecordOnly;
    }

    @Override
    public void run() {
        Ledger ledger = MoneyDataManager.getInstance().getCurrentLedger();
        long[] range = MoneyDataManager.getInstance().getPeriodRange();
        // The ledger is matched by its create time, and range[0] and range[1] bound the dates.
        List<Trans> records = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload)
                .getTransByDate(ledger.getCreateTime(), range[0], range[1]);
        // The row builders start a new head whenever the day or period changes, so records of one
        // day must sit next to each other; this copy is ordered by Trans's own compareTo.
        ArrayList<Trans> sorted = new ArrayList<>(records);
        Collections.sort(sorted);
        double income = 0;
        double expense = 0;
        for (Trans trans : sorted) {
            // Transfers (type 2) skip the lookup, and an unknown category leaves the name fields
            // unset.
            Category category = trans.getType() == 2 ? null : MoneyDataManager.getInstance().getCategoryById(trans.getCategory());
            if (category != null) {
                trans.setCategoryName(category.getName());
                trans.setCategoryIcon(category.getIcon());
                trans.setCategoryIconType(category.getIconType());
            }
            // Accounts are matched by create time; with no match the name stays unset.
            for (Account account : MoneyDataManager.getInstance().getAccounts()) {
                if (trans.getPayFrom() == account.getCreateTime()) {
                    trans.setPayFromName(account.getName());
                }
                if (trans.getPayTo() == account.getCreateTime()) {
                    trans.setPayToName(account.getName());
                }
            }
            // Any type other than 1 and 0 adds to neither sum.
            if (trans.getType() == 1) {
                income += trans.getAmount();
            } else if (trans.getType() == 0) {
                expense += trans.getAmount();
            }
        }
        final ArrayList<Trans> rows;
        CalendarType type = fragment.calendarType;
        // Any other type, including null, falls back to day rows.
        if (type == CalendarType.TYPE_WEEKLY || type == CalendarType.TYPE_MONTHLY) {
            rows = groupRows(sorted, type);
        } else {
            rows = dayRows(sorted);
        }
        final double incomeSum = income;
        final double expenseSum = expense;
        FragmentActivity activity = fragment.getActivity();
        // A fragment detached while loading drops the result.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // The adapter can be gone by the time the posted step runs.
            if (fragment.recordAdapter == null) {
                return;
            }
            fragment.recordAdapter.setItems(rows);
            fragment.incomeValue.setText(AdManager.formatAmount(incomeSum));
            fragment.expenseValue.setText(AdManager.formatAmount(expenseSum));
            // Balance is income minus expense: 150 in and 40 out shows 110.
            fragment.totalBalance.setText(AdManager.formatAmount(incomeSum - expenseSum));
            fragment.emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /** Net amount of a record: income counts up, expense down, transfers not at all. */
    static double net(Trans trans) {
        if (trans.getType() == 1) {
            return trans.getAmount();
        }
        // Example: an expense of 25 gives -25, and a transfer gives 0.
        return trans.getType() == 0 ? -trans.getAmount() : 0;
    }

    /** The records as day rows; the first row of each day carries the day's net total. */
    static ArrayList<Trans> dayRows(List<Trans> sorted) {
        ArrayList<Trans> rows = new ArrayList<>();
        Trans head = null;
        for (Trans trans : sorted) {
            trans.setListType(0);
            // A record whose normalized create date differs from the current head's starts a new
            // day.
            if (head == null || AdManager.normalizeTime(head.getCreateDate()) != AdManager.normalizeTime(trans.getCreateDate())) {
                head = trans;
                trans.setHasValue(true);
                // The total is reset first because the field may already hold a value; each record
                // of the day, head included, then adds its net. Example: 100 in and 30 out on one
                // day leave 70 on the head.
                trans.setTotal(0);
            } else {
                trans.setHasValue(false);
            }
            head.setTotal(head.getTotal() + net(trans));
            rows.add(trans);
        }
        return rows;
    }

    /** Week (list type 1) or month (list type 2) rows, each holding its day rows, closed. */
    static ArrayList<Trans> groupRows(List<Trans> sorted, CalendarType type) {
        ArrayList<Trans> groups = new ArrayList<>();
        Trans group = null;
        ArrayList<Trans> members = new ArrayList<>();
        long[] range = new long[2];
        for (Trans trans : sorted) {
            if (type == CalendarType.TYPE_WEEKLY) {
                // Week bounds come from MoneyDataManager.computeWeekRange, which writes them into
                // range.
                MoneyDataManager.getInstance().computeWeekRange(range, trans.getCreateDate());
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(trans.getCreateDate());
                range[0] = AdManager.getMonthStartTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
                calendar.add(Calendar.MONTH, 1);
                // The month ends one millisecond before the next month starts; Calendar.add
                // carries December into January of the next year.
                range[1] = AdManager.getMonthStartTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)) - 1;
            }
            // Because the input is sorted, a new start time means the previous group is complete,
            // so its collected records become its day rows.
            if (group == null || group.getStartTime() != range[0]) {
                if (group != null) {
                    group.setList(dayRows(members));
                }
                members = new ArrayList<>();
                group = new Trans();
                group.setListType(type == CalendarType.TYPE_WEEKLY ? 1 : 2);
                group.setStartTime(range[0]);
                group.setEndTime(range[1]);
                Calendar start = Calendar.getInstance();
                start.setTimeInMillis(range[0]);
                // index is the 1-based month of the group's start, so a week that crosses two
                // months takes the earlier one.
                group.setIndex(start.get(Calendar.MONTH) + 1);
                group.setOpen(false);
                groups.add(group);
            }
            members.add(trans);
            if (trans.getType() == 1) {
                group.setIncome(group.getIncome() + trans.getAmount());
            } else if (trans.getType() == 0) {
                group.setExpense(group.getExpense() + trans.getAmount());
            }
            // Example: 200 in and 80 out give the group a total of 120.
            group.setTotal(group.getIncome() - group.getExpense());
        }
        // The last group is closed here; with no records the list stays empty.
        if (group != null) {
            group.setList(dayRows(members));
        }
        return groups;
    }
}
