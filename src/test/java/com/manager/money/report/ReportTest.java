/*
 * Tests the Reports tab and ReportDetailActivity against records seeded before each test in a
 * fresh database. The seed holds three categories with c101 nested under c100, March expenses of
 * 10, 30 and 20, a March income of 50 and a February expense of 99. Helpers drive the tab's
 * calendar dialog, wait on the main looper while reports load in the background, and lay out
 * RecyclerViews so their rows exist. The tests cover totals, percentages, trend buckets and
 * ranking rows. They also cover a period picked as a day, week, month or year, and a category with
 * a net negative amount.
 */
package com.manager.money.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.LineDataSet;
import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.ViewIds;
import com.manager.money.activity.MainActivity;
import com.manager.money.activity.ReportDetailActivity;
import com.manager.money.database.MoneyDatabase;
import com.manager.money.fragment.ReportChartFragment;
import com.manager.money.fragment.ReportFragment;
import com.manager.money.model.Cal;
import com.manager.money.model.CalendarType;
import com.manager.money.model.Category;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.ReportCategory;
import com.manager.money.model.Trans;
import com.manager.money.view.CalendarDialog;
import com.manager.money.view.CalendarRecyclerView;

import app.dialog.AdManager;
import app.entity.TaggedHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Reports tab and a ranking row's detail screen on stored records (the period starts as March 2024, monthly), then the report rules. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * The month is 1-based here and shifted for getDayStartTime; adding 12 hours puts each record
     * at noon, clear of both day boundaries. day(3, 2) is 2 March 2024 at 12:00.
     */
    private static long day(int month, int day) {
        return AdManager.getDayStartTime(2024, month - 1, day) + 12 * 3600000L;
    }

    /**
     * The id doubles as createTime. A parent equal to the id seeds a top-level category (100, 200,
     * 300), while 101 with parent 100 is nested under c100.
     */
    private static void category(long id, long parent, int type) {
        Category category = new Category();
        category.setCreateTime(id);
        category.setLedgerId(MoneyDataManager.getInstance().getCurrentLedger().getCreateTime());
        category.setLevel1Id(parent);
        category.setType(type);
        category.setName("c" + id);
        category.setIcon("res_all_ex");
        repo().insertOrReplaceCategory(category).blockingAwait();
        // Reloaded after every insert so the data manager sees the new category before any screen
        // opens.
        MoneyDataManager.getInstance().reloadCategories();
    }

    private static void trans(long id, int type, long category, long date, double amount) {
        Trans trans = new Trans();
        trans.setCreateTime(id);
        trans.setLedgerId(MoneyDataManager.getInstance().getCurrentLedger().getCreateTime());
        trans.setType(type);
        trans.setCategory(category);
        trans.setCreateDate(date);
        trans.setAmount(amount);
        repo().insertOrReplaceTrans(trans).blockingAwait();
    }

    private static MoneyRepositoryImpl repo() {
        return (MoneyRepositoryImpl) TaggedHolder.getInstance().payload;
    }

    /**
     * Cal months are 1-based, so 3 is March; this matches the month 2 the left arrow leads to in
     * the first test.
     */
    private static void period(CalendarType type, int month, int day) {
        Cal cal = MoneyDataManager.getInstance().getCal();
        cal.setType(type);
        cal.setYear(2024);
        cal.setMonth(month);
        cal.setDay(day);
    }

    /** Runs the main looper (and its delayed posts) until the background work has shown its result. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds, each advancing 100 ms of looper time for delayed posts and sleeping 10
        // ms of real time for background threads. The assert fails if the condition never holds.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Controllers of the screens a test opened, kept so reset can destroy them.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private ReportFragment openTab() {
        MainActivity activity = open(MainActivity.class, new Intent());
        activity.selectPage(activity.reportPage);
        return (ReportFragment) activity.reportPage;
    }

    private static View row(RecyclerView list, int index) {
        // Measuring with spec 0 leaves the list unconstrained; the 4000-pixel-tall layout is
        // enough to lay out every row, so getChildAt reaches the row at that index.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(index);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String center(ReportChartFragment page) {
        return page.pieChart.getCenterText().toString();
    }

    private static RecyclerView ranking(ReportChartFragment page) {
        return page.getView().findViewById(ViewIds.report_recyclerview);
    }

    /** Picks a period in the tab's calendar dialog: the type in its spinner, then the cell holding the date. */
    private static void pick(ReportFragment tab, int typePosition, int month, int day) throws Exception {
        tab.getView().findViewById(ViewIds.report_toolbar_calendar).performClick();
        waitUntil(() -> tab.calendarDialog != null && tab.calendarDialog.calendarView != null);
        CalendarDialog dialog = tab.calendarDialog;
        dialog.statusSpinner.selectedTextView.performClick();
        dialog.statusSpinner.popupWindow.performItemClick(typePosition);
        shadowOf(Looper.getMainLooper()).idle();
        CalendarRecyclerView page = null;
        int index = 0;
        for (int i = 0; i < dialog.calendarView.viewPager.getChildCount(); i++) {
            CalendarRecyclerView each = (CalendarRecyclerView) dialog.calendarView.viewPager.getChildAt(i);
            for (int j = 0; j < each.items.size(); j++) {
                Cal cal = each.items.get(j);
                // For positions 0 and 1, isCurrentMonth skips padding cells from neighbouring
                // months that show the same date. A later page match replaces an earlier one.
                if (cal.getYear() == 2024 && cal.getMonth() == month && cal.getDay() == day
                        && (typePosition > 1 || cal.isCurrentMonth())) {
                    page = each;
                    index = j;
                }
            }
        }
        // In the week grid, cells sit in rows of 7, so the row index is index / 7 and the whole
        // row is clicked; the other grids click the cell itself.
        View cell = row(page, typePosition == 1 ? index / 7 : index);
        cell.findViewById(typePosition == 1 ? ViewIds.cal_item : ViewIds.cal_item_text).performClick();
        // The dialog is gone once calendarDialog is null again, which means the pick was applied.
        waitUntil(() -> tab.calendarDialog == null);
    }

    @Before
    public void records() {
        // Calling reset first gives a fresh database and data manager even if an earlier test left
        // them open.
        reset();
        // March expenses total 60 (10 + 30 + 20). The 99 on 28 February and the income of 50 fall
        // outside the expense total for March.
        period(CalendarType.TYPE_MONTHLY, 3, 1);
        category(100, 100, 0);
        category(101, 100, 1);
        category(200, 200, 0);
        category(300, 300, 2);
        trans(1, 0, 100, day(3, 2), 10);
        trans(2, 0, 101, day(3, 3), 30);
        trans(3, 0, 200, day(3, 15), 20);
        trans(4, 1, 300, day(3, 5), 50);
        trans(5, 0, 100, day(2, 28), 99);
    }

    /** A fresh database and data manager, as the data tests do; the screens a test opened are closed. */
    @After
    public void reset() {
        // Each controller is paused, stopped and destroyed in lifecycle order.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        MoneyDataManager.instance = null;
        MoneyDatabase.getInstance().close();
        MoneyDatabase.instance = null;
    }

    @Test
    public void reportTabShowsThePeriodsTotalSharesTrendAndRanking() throws Exception {
        ReportFragment tab = openTab();
        ReportChartFragment expense = tab.expenseChartFragment;
        waitUntil(() -> expense.adapter.getItemCount() == 2);
        // The pie's center text shows the period's expense total, 10 + 30 + 20 = 60.
        assertEquals(AdManager.formatAmount(60), center(expense));
        View first = row(ranking(expense), 0);
        assertEquals("c100", text(first, ViewIds.rank_item_title));
        // c101's 30 rolls up into its parent, so c100 ranks first with 40 of 60, which is 66.67%,
        // and c200 has 20 of 60, which is 33.33%.
        assertEquals("66.67%", text(first, ViewIds.rank_item_percent));
        assertEquals(AdManager.formatAmount(40), text(first, ViewIds.rank_item_amount));
        assertEquals("33.33%", text(row(ranking(expense), 1), ViewIds.rank_item_percent));
        LineDataSet trend = (LineDataSet) expense.lineChart.getData().getDataSetByIndex(0);
        // One bucket per day of March. Index 1 is 2 March (10), index 2 is 3 March (30, from the
        // child c101) and index 14 is 15 March (20).
        assertEquals(31, trend.getEntryCount());
        assertEquals(10f, trend.getEntryForIndex(1).getY(), 0f);
        assertEquals(30f, trend.getEntryForIndex(2).getY(), 0f);
        assertEquals(20f, trend.getEntryForIndex(14).getY(), 0f);

        tab.tabLayout.getTabAt(1).view.performClick();
        ReportChartFragment income = tab.incomeChartFragment;
        waitUntil(() -> income.adapter.getItemCount() == 1);
        // Clicking the second tab also moves the view pager to the income page.
        assertEquals(1, tab.viewPager.getCurrentItem());
        assertEquals(AdManager.formatAmount(50), center(income));

        tab.getView().findViewById(ViewIds.report_toolbar_calendar_left).performClick();
        // The left arrow moves to February, where the only record is the 99 expense; there is no
        // February income.
        waitUntil(() -> expense.adapter.getItemCount() == 1 && income.adapter.getItemCount() == 0);
        assertEquals(MoneyDataManager.getInstance().getPeriodLabel(), tab.calendarText.getText().toString());
        assertEquals(2, MoneyDataManager.getInstance().getCal().getMonth());
        assertEquals(AdManager.formatAmount(99), center(expense));
    }

    @Test
    public void rankingRowOpensTheCategorysRecordsByDay() throws Exception {
        // An extra 5 on 3 March brings c100's total to 45, and c100 still ranks first.
        trans(6, 0, 100, day(3, 3), 5);
        ReportChartFragment expense = openTab().expenseChartFragment;
        waitUntil(() -> expense.adapter.getItemCount() == 2);
        row(ranking(expense), 0).findViewById(ViewIds.rank_item).performClick();
        Intent started = shadowOf(expense.getActivity()).getNextStartedActivity();
        assertEquals(100L, ((ReportCategory) started.getParcelableExtra("info")).getCategoryId());

        ReportDetailActivity detail = open(ReportDetailActivity.class, started);
        // Three rows: the 30 and the 5 of 3 March, then the 10 of 2 March, newest day first.
        waitUntil(() -> detail.adapter.getItemCount() == 3);
        RecyclerView list = detail.findViewById(ViewIds.budget_recyclerview);
        View march3 = row(list, 0);
        // The first row of a day carries the day head with that day's total shown as an expense,
        // -(30 + 5) = -35. The second row of the same day hides its head.
        assertEquals(AdManager.formatAmount(-35), text(march3, ViewIds.trans_day_head_total));
        assertEquals(View.GONE, row(list, 1).findViewById(ViewIds.trans_day_head).getVisibility());
        View march2 = row(list, 2);
        assertEquals(AdManager.formatAmount(-10), text(march2, ViewIds.trans_day_head_total));
        assertEquals("c100", text(march2, ViewIds.trans_day_item_title));
        assertEquals(View.GONE, detail.findViewById(ViewIds.load_ad).getVisibility());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // The detail screen leaves the load_ad view gone, starts no other screen and leaves the
        // report ad time at 0.
        assertEquals(0L, App.instance.userPrefs.getAdLastTimeReport());
    }

    @Test
    public void theCalendarDialogsPeriodTypeSetsTheBucketsAndLeavesOutRecordsOutsideIt() throws Exception {
        ReportFragment tab = openTab();
        ReportChartFragment expense = tab.expenseChartFragment;
        // Waits for the monthly view of March, with its 31 buckets, before changing the period.
        waitUntil(() -> expense.timeLines.size() == 31);
        pick(tab, 3, 1, 1);
        // The year view has 12 month buckets and a total of 99 + 60 = 159. Index 1 is February
        // (99) and index 2 is March (60).
        waitUntil(() -> expense.timeLines.size() == 12 && center(expense).equals(AdManager.formatAmount(159)));
        LineDataSet trend = (LineDataSet) expense.lineChart.getData().getDataSetByIndex(0);
        assertEquals(99f, trend.getEntryForIndex(1).getY(), 0f);
        assertEquals(60f, trend.getEntryForIndex(2).getY(), 0f);
        pick(tab, 2, 2, 1);
        // February 2024 has 29 days, giving 29 buckets, and the total is the single 99.
        waitUntil(() -> expense.timeLines.size() == 29 && center(expense).equals(AdManager.formatAmount(99)));
        pick(tab, 0, 3, 3);
        // 3 March alone holds only c101's 30. With one bucket the line chart is hidden, and the
        // ranking still lists the parent c100.
        waitUntil(() -> expense.timeLines.size() == 1 && center(expense).equals(AdManager.formatAmount(30)));
        assertEquals(View.GONE, expense.lineChart.getVisibility());
        assertEquals("c100", text(row(ranking(expense), 0), ViewIds.rank_item_title));
        pick(tab, 1, 3, 15);
        // The week picked from 15 March has 7 daily buckets, and only the 20 falls in it.
        waitUntil(() -> expense.timeLines.size() == 7 && center(expense).equals(AdManager.formatAmount(20)));
        assertEquals(CalendarType.TYPE_WEEKLY, MoneyDataManager.getInstance().getCal().getType());
    }

    @Test
    public void aRefundedCategoryShowsZeroShareAndTheOthersShareOfThePositiveTotal() throws Exception {
        // A -50 in c200 makes its net -30. The center shows the net total 10 + 30 + 20 - 50 = 10,
        // while shares are taken over positive amounts only: c100's 40 is 100.00% and c200 shows
        // 0.00%.
        trans(7, 0, 200, day(3, 16), -50);
        ReportChartFragment expense = openTab().expenseChartFragment;
        waitUntil(() -> expense.adapter.getItemCount() == 2);
        assertEquals(AdManager.formatAmount(10), center(expense));
        assertEquals("100.00%", text(row(ranking(expense), 0), ViewIds.rank_item_percent));
        View refunded = row(ranking(expense), 1);
        assertEquals("0.00%", text(refunded, ViewIds.rank_item_percent));
        assertEquals(AdManager.formatAmount(-30), text(refunded, ViewIds.rank_item_amount));
    }
}
