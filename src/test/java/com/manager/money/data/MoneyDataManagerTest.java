/*
 * Exercises the data manager singleton against the real database under Robolectric, collecting the
 * code of every BusEvent posted during a test in one list. Before each test both the manager and
 * database singletons are cleared, so the first getInstance() builds them again. After each test
 * the listener leaves the bus and the database is closed. The tests cover the records made on
 * first start, reloading lists and the events that announce it, period ranges and labels across a
 * year end and a daylight-saving change, and recurring transaction expansion.
 */
package com.manager.money.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.manager.money.MoneyDataManager;
import com.manager.money.database.MoneyDatabase;
import com.manager.money.model.Account;
import com.manager.money.model.Budget;
import com.manager.money.model.CalendarType;
import com.manager.money.model.Category;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;
import com.manager.money.settings.SettingsTest;

import app.dialog.AdManager;
import app.dialog.DefaultData;
import app.entity.TaggedHolder;
import de.greenrobot.event.EventBus;
import events.BusEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MoneyDataManager on the real database: first start, lists and edits, period maths, recurring expansion. */
@RunWith(RobolectricTestRunner.class)
public class MoneyDataManagerTest {
    /**
     * Event codes in arrival order; tests compare it with an exact list, so any extra or missing
     * post fails them.
     */
    private final List<Integer> events = new ArrayList<>();

    /**
     * The EventBus finds handlers by reflection, so this class and its onEvent(BusEvent) method
     * are public.
     */
    public class Listener {
        public void onEvent(BusEvent event) {
            events.add(event.code);
        }
    }

    private final Listener listener = new Listener();

    @Before
    public void listen() throws ReflectiveOperationException {
        // Clearing both singletons makes getInstance() run its start-up path in this test instead
        // of reusing state from an earlier one.
        MoneyDataManager.instance = null;
        MoneyDatabase.instance = null;
        SettingsTest.dropScreensOfEarlierTests();
        EventBus.getDefault().register(listener);
    }

    @After
    public void reset() {
        EventBus.getDefault().unregister(listener);
        MoneyDataManager.instance = null;
        // Closed before its reference is dropped, so the next getInstance() opens a new database
        // rather than leaving the old one open.
        MoneyDatabase.getInstance().close();
        MoneyDatabase.instance = null;
    }

    /**
     * Takes the repository from TaggedHolder's payload; any payload of another type makes the cast
     * throw ClassCastException.
     */
    private static MoneyRepositoryImpl repo() {
        return (MoneyRepositoryImpl) TaggedHolder.getInstance().payload;
    }

    @Test
    public void firstStartCreatesTheDefaultLedgerWithCategoriesAndAccounts() {
        MoneyDataManager manager = MoneyDataManager.getInstance();
        Ledger ledger = manager.getCurrentLedger();
        assertEquals(1, repo().getAllLedger().size());
        assertEquals(1L, ledger.getPriority());
        assertTrue(ledger.getCurrencyCode() != null && !manager.currencyDataList.isEmpty());
        assertEquals(DefaultData.expenseCategories.size(), manager.getPrimaryCategories().size());
        assertEquals(DefaultData.incomeCategories.size(), manager.getSecondaryCategories().size());
        assertEquals(DefaultData.accounts.size(), manager.getAccounts().size());
        // First start posts exactly one event, code 505; the list equality fails on any other
        // post.
        assertEquals(Arrays.asList(505), events);
        // A second start finds the stored ledger instead of creating another.
        MoneyDataManager.instance = null;
        assertEquals(ledger.getCreateTime(), MoneyDataManager.getInstance().getCurrentLedger().getCreateTime());
        assertEquals(1, repo().getAllLedger().size());
    }

    @Test
    public void categoriesAccountsAndBudgetsAreReloadedAndAnnounced() {
        MoneyDataManager manager = MoneyDataManager.getInstance();
        long ledgerId = manager.getCurrentLedger().getCreateTime();
        Category income = new Category();
        income.setCreateTime(7);
        income.setLedgerId(ledgerId);
        income.setLevel1Id(7);
        // Type 2 is one of the types reloaded below, so this row joins the secondary list while
        // the primary list keeps its size.
        income.setType(2);
        repo().insertOrReplaceCategory(income).blockingAwait();
        int expenses = manager.getPrimaryCategories().size();
        // Reloads only types 2 and 3 for this ledger; the expense count taken just before must not
        // change.
        manager.reloadCategories(ledgerId, new int[]{2, 3});
        assertEquals(DefaultData.incomeCategories.size() + 1, manager.getSecondaryCategories().size());
        assertEquals(expenses, manager.getPrimaryCategories().size());
        Category parent = manager.getPrimaryCategories().get(0);
        // assertSame shows the lookup returns the cached object itself, not a new copy read from
        // the database.
        assertSame(parent, manager.getCategoryById(parent.getCreateTime()));
        // A category outside the current lists is read from the database.
        income.setLedgerId(1);
        repo().insertOrReplaceCategory(income).blockingAwait();
        manager.reloadCategories(ledgerId, new int[]{2, 3});
        // Moved to ledger 1, the row drops out of the current ledger's reload, yet
        // getCategoryById(7) still finds it; ledger id 1 proves it came from the database.
        assertEquals(1L, manager.getCategoryById(7).getLedgerId());

        Account account = new Account();
        account.setCreateTime(8);
        account.setLedgerId(ledgerId);
        manager.insertAccount(account);
        assertEquals(DefaultData.accounts.size() + 1, manager.getAccounts().size());
        Budget budget = new Budget();
        budget.setCreateTime(9);
        budget.setLedgerId(ledgerId);
        budget.setCategory(parent.getCreateTime());
        manager.insertBudget(budget);
        assertEquals(1, repo().getAllBudgetByStatus(ledgerId, 0).size());
        // After start-up's 505, the two category reloads and the two inserts together add exactly
        // 503 and then 504.
        assertEquals(Arrays.asList(505, 503, 504), events);
    }

    @Test
    public void periodRangesAndLabelsFollowTheCalendar() {
        MoneyDataManager manager = MoneyDataManager.getInstance();
        manager.getCal().setYear(2024);
        manager.getCal().setMonth(12);
        // Months in the calendar here are 1-based while Calendar.DECEMBER is 11; year 2024 month
        // 12 spans from the start of December 2024 to one millisecond before 2025 begins.
        long[] range = manager.getPeriodRange();
        assertEquals(AdManager.getMonthStartTime(2024, Calendar.DECEMBER), range[0]);
        assertEquals(AdManager.getYearStartTime(2025) - 1, range[1]);
        // December steps forward into January of the next year, day 1.
        manager.shiftPeriod(false);
        assertEquals(2025, manager.getCal().getYear());
        assertEquals(1, manager.getCal().getMonth());
        assertEquals(1, manager.getCal().getDay());
        // A week holding New Year starts on the ledger's week start of the old year.
        long[] week = new long[2];
        manager.computeWeekRange(week, AdManager.getDayStartTime(2025, Calendar.JANUARY, 1));
        assertEquals(AdManager.getDayStartTime(2024, Calendar.DECEMBER, 29), week[0]);
        manager.getCal().setType(CalendarType.TYPE_WEEKLY);
        manager.getCal().setYear(2024);
        manager.getCal().setMonth(12);
        manager.getCal().setDay(29);
        // In weekly mode on 2024-12-29 the label gives start and end as MM/dd; six days after
        // 12/29 is 01/04, across the year end.
        assertEquals("12/29 ~ 01/04", manager.getPeriodLabel());
        // A week back across the spring daylight-saving change lands on the same weekday.
        TimeZone zone = TimeZone.getDefault();
        // Berlin moves its clocks on 30 March 2025, so a week back from 31 March crosses a 23-hour
        // day; the finally block restores the zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            manager.getCal().setYear(2025);
            manager.getCal().setMonth(3);
            manager.getCal().setDay(31);
            // true steps backwards: 31 March must give 24, whereas subtracting 7 × 24 hours from
            // midnight across the lost hour would land on 23 March.
            manager.shiftPeriod(true);
            assertEquals(24, manager.getCal().getDay());
        } finally {
            TimeZone.setDefault(zone);
        }
        long[] month = new long[2];
        manager.computeMonthRange(month, AdManager.getDayStartTime(2024, Calendar.FEBRUARY, 10));
        // February 2024 has 29 days, so the range of 10 February ends one millisecond before 1
        // March.
        assertEquals(AdManager.getMonthStartTime(2024, Calendar.MARCH) - 1, month[1]);
        long[] year = new long[2];
        manager.computeYearRange(year, AdManager.getDayStartTime(2024, Calendar.MAY, 5));
        // The year range of any day in 2024 starts at 1 January 2024.
        assertEquals(AdManager.getYearStartTime(2024), year[0]);
    }

    @Test
    public void recurringExpansionWritesOneCopyPerPeriodUpToTheEnd() {
        Trans t = new Trans();
        t.setLoop(2);
        t.setCreateDate(AdManager.getDayStartTime(2024, Calendar.JANUARY, 1));
        ArrayList<Trans> copies = new ArrayList<>();
        long until = AdManager.getDayStartTime(2024, Calendar.JANUARY, 15);
        MoneyDataManager.expandLoopTransactions(copies, until, Calendar.getInstance(), t);
        assertEquals(3, copies.size());
        // The end day itself is included: the third copy is dated 15 January.
        assertEquals(until, copies.get(2).getCreateDate());
        // Copies carry loop 0, and the template's loopStartTime moves to the last expanded date,
        // which is why a second run adds nothing.
        assertEquals(0L, copies.get(0).getLoop());
        assertEquals(until, t.getLoopStartTime());
        // A second run up to the same day adds nothing.
        MoneyDataManager.expandLoopTransactions(copies, until, Calendar.getInstance(), t);
        assertEquals(3, copies.size());
    }
}
