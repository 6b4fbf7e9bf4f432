/*
 * Creates expense categories, transactions and budgets for the budget tests, each stamped with the
 * current ledger's id from the data manager singleton and written through one shared repository.
 * Every helper blocks on the write's Completable, so a caller can read the record back on the next
 * line. category() also makes the data manager reload its category lists, so the new row shows up
 * there as well as in the database. waitUntil() keeps draining the Robolectric main looper until a
 * condition holds or it gives up.
 */
package com.manager.money.budget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.manager.money.MoneyDataManager;
import com.manager.money.model.Budget;
import com.manager.money.model.Category;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Records for the budget tests, stored through the repository in the current ledger. */
final class BudgetTestData {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000), for building budget start and end dates.
     */
    static final long DAY = 86400000L;
    /**
     * One repository shared by every helper here and by the tests that read records back.
     */
    static final MoneyRepositoryImpl repo = new MoneyRepositoryImpl();

    static long ledger() {
        return MoneyDataManager.getInstance().getCurrentLedger().getCreateTime();
    }

    /** An expense category; a child names its parent as level1Id, a top-level one itself. */
    static Category category(long id, long parent) {
        Category category = new Category();
        category.setCreateTime(id);
        category.setLedgerId(ledger());
        category.setLevel1Id(parent);
        // Type follows from comparing id with parent: category(5, 5) gives type 0, and category(6,
        // 5) gives type 1.
        category.setType(id == parent ? 0 : 1);
        category.setName("c" + id);
        category.setIcon("res_all_ex");
        repo.insertOrReplaceCategory(category).blockingAwait();
        // Refreshes the data manager's category lists so they include the row just stored.
        MoneyDataManager.getInstance().reloadCategories();
        return category;
    }

    static Trans trans(long id, int type, long category, long date, double amount) {
        Trans trans = new Trans();
        trans.setCreateTime(id);
        trans.setLedgerId(ledger());
        trans.setType(type);
        trans.setCategory(category);
        trans.setCreateDate(date);
        trans.setAmount(amount);
        // No manager reload follows, unlike category(); the transaction exists only in the
        // database.
        repo.insertOrReplaceTrans(trans).blockingAwait();
        return trans;
    }

    /** A budget over [start, end], stored with the given status. */
    static Budget budget(long id, String name, long category, int source, double amount, long start, long end, int status) {
        Budget budget = new Budget();
        budget.setCreateTime(id);
        budget.setLedgerId(ledger());
        budget.setName(name);
        budget.setCategory(category);
        budget.setCategoryIcon("res_all_ex");
        budget.setSource(source);
        budget.setAmount(amount);
        budget.setStartDate(start);
        budget.setEndDate(end);
        budget.setStatus(status);
        repo.insertOrReplaceBudget(budget).blockingAwait();
        return budget;
    }

    static List<Budget> budgets(int status) {
        return repo.getAllBudgetByStatus(ledger(), status);
    }

    /** Runs the main looper until the background work the screens start has shown its result. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of idle plus a 10 ms sleep, about three seconds, stopping as soon as
        // the condition holds.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs any result posted during the final sleep; the assert then turns a
        // timeout into a test failure instead of a silent return.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private BudgetTestData() {
    }
}
