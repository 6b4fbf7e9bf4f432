/*
 * Drives the repository against the Room database under Robolectric, writing records with small
 * fixed ids under ledger 1000 and reading them back through its queries. Each test clears the
 * database singleton first and closes it afterwards, also clearing the data manager singleton, so
 * each test opens its own instance. The cases cover replace and delete of transactions, the date
 * and category filters with their inclusive bounds, category type queries and soft delete through
 * status -1, deletes by account and by category, budget and ledger status queries, and monthly and
 * yearly recurrence dates.
 */
package com.manager.money.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.manager.money.MoneyDataManager;
import com.manager.money.settings.SettingsTest;
import com.manager.money.database.MoneyDatabase;
import com.manager.money.model.Account;
import com.manager.money.model.Budget;
import com.manager.money.model.Category;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;

import app.dialog.AdManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The repository on the real Room database: store, change, delete and read back every record. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    /**
     * The ledger id every record here is stored under, and the one passed to every query that
     * takes a ledger.
     */
    private static final long LEDGER = 1000L;
    private final MoneyRepositoryImpl repo = new MoneyRepositoryImpl();

    @Before
    public void startFresh() throws ReflectiveOperationException {
        MoneyDatabase.instance = null;
        SettingsTest.dropScreensOfEarlierTests();
    }

    @After
    public void closeDatabase() {
        MoneyDatabase.getInstance().close();
        MoneyDatabase.instance = null;
        MoneyDataManager.instance = null;
    }

    /**
     * Builds an unsaved transaction whose amount is id / 10, so id 31 gives 3.1; status -1 marks a
     * deleted row and a non-zero loop a recurring template in the queries below.
     */
    private static Trans trans(long id, long date, long category, int status, long loop) {
        Trans t = new Trans();
        t.setCreateTime(id);
        t.setLedgerId(LEDGER);
        t.setCreateDate(date);
        t.setCategory(category);
        t.setAmount(id / 10.0);
        t.setStatus(status);
        t.setLoop(loop);
        return t;
    }

    /**
     * Maps transactions to their createTime ids in list order, so the assertions check order as
     * well as membership.
     */
    private static long[] ids(List<Trans> list) {
        long[] ids = new long[list.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = list.get(i).getCreateTime();
        }
        return ids;
    }

    @Test
    public void transactionIsStoredChangedAndDeleted() {
        Trans t = trans(10, 500, 7, 0, 0);
        t.setNote("lunch");
        // Each write returns a Completable; blockingAwait waits for it to finish, so the read that
        // follows sees the row.
        repo.insertOrReplaceTrans(t).blockingAwait();
        assertEquals("lunch", repo.getTransById(10).getNote());
        t.setAmount(42.5);
        // Storing the same id again replaces the row: getAllTrans returns one record carrying the
        // new amount.
        repo.insertOrReplaceTrans(t).blockingAwait();
        assertEquals(42.5, repo.getAllTrans(LEDGER).get(0).getAmount(), 0);
        repo.delete(t).blockingAwait();
        // A hard delete, so the lookup returns null, unlike the status -1 rows that stay in the
        // table.
        assertNull(repo.getTransById(10));
    }

    @Test
    public void dateRangeIncludesBothBoundsAndHidesDeletedAndRecurring() {
        repo.insertOrReplaceTrans(Arrays.asList(trans(1, 99, 7, 0, 0), trans(2, 100, 7, 0, 0), trans(3, 200, 8, 0, 0),
                trans(4, 201, 7, 0, 0), trans(5, 150, 7, -1, 0), trans(6, 150, 7, 0, 7)));
        // Newest createDate first; 99 and 201 lie outside, 5 is deleted, 6 is a recurring template.
        assertTrue(Arrays.equals(new long[]{3, 2}, ids(repo.getTransByDate(LEDGER, 100, 200))));
        // The same range and exclusions apply when the query takes no ledger id.
        assertTrue(Arrays.equals(new long[]{3, 2}, ids(repo.getAllTransByDate(100, 200))));
        // No date filter, yet the deleted and recurring records stay hidden; the rest are newest
        // first.
        assertTrue(Arrays.equals(new long[]{4, 3, 2, 1}, ids(repo.getAllTrans(LEDGER))));
        // All six rows count here, the deleted and the recurring one included.
        assertEquals(6, repo.getAllTransNoStatus().size());
        // Only record 6 has a non-zero loop, so both template queries return it alone.
        assertTrue(Arrays.equals(new long[]{6}, ids(repo.getLoopTrans(LEDGER))));
        assertTrue(Arrays.equals(new long[]{6}, ids(repo.getLoopTransAllLedger())));
        // The category ids are bound as parameters, before the two dates.
        assertTrue(Arrays.equals(new long[]{2}, ids(repo.getTransByDateWithCategory(100, 200, new Long[]{7L, 9L}))));
        // Adding category 8 brings in record 3 dated 200, so the upper bound is inclusive here
        // too.
        assertTrue(Arrays.equals(new long[]{3, 2}, ids(repo.getTransByDateWithCategory(100, 200, new Long[]{7L, 8L}))));
    }

    @Test
    public void categoriesAreReadByTypeAndSoftDeleteKeepsTheRow() {
        List<Category> list = new ArrayList<>();
        // Four categories of types 0 to 3, with ids 20 to 23, each its own level-1 parent.
        for (int type = 0; type < 4; type++) {
            Category c = new Category();
            c.setCreateTime(20 + type);
            c.setLedgerId(LEDGER);
            c.setLevel1Id(20 + type);
            c.setType(type);
            list.add(c);
        }
        assertEquals(4, repo.insertOrReplaceCategory(list).size());
        // Only ids 22 and 23 have type 2 or 3.
        assertEquals(2, repo.getCategoryByType(LEDGER, new int[]{2, 3}).size());
        assertEquals(23L, repo.getCategoryById(23).getLevel1Id());
        Category c = repo.getCategoryById(21);
        c.setStatus(-1);
        repo.insertOrReplaceCategory(c).blockingAwait();
        // Status -1 does not hide a category from getCategoryByType: id 21 is still the second row
        // of types 0 and 1, now with status -1.
        assertEquals(-1, repo.getCategoryByType(LEDGER, new int[]{0, 1}).get(1).getStatus());
        repo.delete(c).blockingAwait();
        // After the hard delete, three of the four rows remain.
        assertEquals(3, repo.getAllCategoryNoStatus().size());
    }

    @Test
    public void accountsBudgetsAndLedgersAreStoredAndRemoved() {
        Account a = new Account();
        a.setCreateTime(30);
        a.setLedgerId(LEDGER);
        a.setName("cash");
        repo.insertOrReplaceAccount(a).blockingAwait();
        assertEquals("cash", repo.getAllAccount(LEDGER).get(0).getName());
        Trans paid = trans(31, 100, 7, 0, 0);
        paid.setPayFrom(30);
        repo.insertOrReplaceTrans(Arrays.asList(paid, trans(32, 100, 7, 0, 0)));
        // Transaction 31 pays from account 30 and is removed; 32 has no payFrom and stays.
        repo.deleteByAccount(30).blockingAwait();
        assertTrue(Arrays.equals(new long[]{32}, ids(repo.getAllTransNoStatus())));
        // The remaining row 32 has category 7, so deleting by category 7 leaves no transactions.
        repo.deleteByCategory(7).blockingAwait();
        assertEquals(0, repo.getAllTransNoStatus().size());

        Budget open = new Budget();
        open.setCreateTime(40);
        open.setLedgerId(LEDGER);
        Budget archived = new Budget();
        archived.setCreateTime(41);
        archived.setLedgerId(LEDGER);
        // Status 1 sets the second budget apart from the first, which keeps its default status.
        archived.setStatus(1);
        repo.insertOrReplaceBudget(open).blockingAwait();
        repo.insertOrReplaceBudget(archived).blockingAwait();
        assertEquals(41L, repo.getAllBudgetByStatus(LEDGER, 1).get(0).getCreateTime());
        repo.delete(open).blockingAwait();
        // The hard delete of budget 40 leaves only budget 41.
        assertEquals(1, repo.getAllBudgetNoStatus().size());

        Ledger ledger = new Ledger();
        ledger.setCreateTime(LEDGER);
        ledger.setName("home");
        repo.insertOrReplaceLedger(ledger).blockingAwait();
        assertEquals("home", repo.getLedgerById(LEDGER).getName());
        ledger.setStatus(-1);
        repo.insertOrReplaceLedger(ledger).blockingAwait();
        // Status -1 hides the ledger from getAllLedger, while the no-status query still counts it.
        assertEquals(0, repo.getAllLedger().size());
        assertEquals(1, repo.getAllLedgerNoStatus().size());
        repo.delete(ledger).blockingAwait();
        assertNull(repo.getLedgerById(LEDGER));
    }

    @Test
    public void monthlyRecurrenceKeepsTheDayOrTheMonthsLastDay() {
        long jan31 = AdManager.getDayStartTime(2023, Calendar.JANUARY, 31);
        // Monthly from 31 January 2023: February has no 31st and 2023 is not a leap year, so the
        // 28th is used; March returns to the 31st; the April date would fall after the 29 April
        // end.
        List<Long> times = AdManager.getMonthlyTimes(jan31, jan31, AdManager.getDayStartTime(2023, Calendar.APRIL, 29), 1);
        assertEquals(Arrays.asList(jan31, AdManager.getDayStartTime(2023, Calendar.FEBRUARY, 28),
                AdManager.getDayStartTime(2023, Calendar.MARCH, 31)), times);
        // Occurrences before the range start are skipped; a year step keeps month and day.
        assertEquals(Arrays.asList(AdManager.getDayStartTime(2025, Calendar.JANUARY, 31)),
                AdManager.getYearlyTimes(jan31, AdManager.getYearStartTime(2025), AdManager.getYearStartTime(2026)));
    }
}
