/*
 * Checks the budget detail screen and the archive screen against the app's database. Rows are
 * seeded through BudgetTestData. An activity is opened with the budget in its info extra, or on
 * its own for the archive. Results are awaited with waitUntil because loading and writes finish in
 * the background. Menus are popup windows found through the application shadow's latest popup, and
 * deletions go through a MaterialDialog whose positive button is clicked. A budget's move between
 * the active and archived sets is watched through budgets(0) and budgets(1).
 */
package com.manager.money.budget;

import static com.manager.money.budget.BudgetTestData.DAY;
import static com.manager.money.budget.BudgetTestData.budget;
import static com.manager.money.budget.BudgetTestData.budgets;
import static com.manager.money.budget.BudgetTestData.category;
import static com.manager.money.budget.BudgetTestData.trans;
import static com.manager.money.budget.BudgetTestData.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.database.MoneyDatabase;
import com.manager.money.ViewIds;
import com.manager.money.activity.BudgetAddActivity;
import com.manager.money.activity.BudgetArchiveActivity;
import com.manager.money.activity.BudgetDetailActivity;
import com.manager.money.model.Budget;
import com.manager.money.model.Trans;

import app.dialog.AdManager;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A budget's detail (its records by day, its card, its menu) and the archived budgets. */
@RunWith(RobolectricTestRunner.class)
public class BudgetDetailArchiveTest {

    @After
    public void reset() {
        // The closed database and the data manager are dropped from their statics, so the next
        // test builds new ones.
        MoneyDataManager.instance = null;
        MoneyDatabase.getInstance().close();
        MoneyDatabase.instance = null;
    }

    private static PopupWindow menu() {
        // Returns the most recently shown popup, so each call made after a more click yields that
        // click's menu.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void detailListsTheMatchingRecordsByDayUnderTheCard() throws Exception {
        // The normalized current time plus one second stamps today's records; yesterday's record
        // is DAY earlier.
        long now = AdManager.normalizeTime(System.currentTimeMillis()) + 1000;
        category(100, 100);
        category(101, 100);
        // The budget uses category 100 and runs from three days back to one day ahead; category
        // 101 was created with 100 as its second argument.
        Budget budget = budget(1L, "Food", 100, 0, 100, now - 3 * DAY, now + DAY, 0);
        // Matching records are 10 and 20 today and 5 yesterday; record 14 has type 1 and is left
        // out. Today therefore totals 30 and the card shows 35 of 100.
        trans(11, 0, 100, now, 10);
        trans(12, 0, 101, now, 20);
        trans(13, 0, 100, now - DAY, 5);
        trans(14, 1, 100, now, 7);
        Intent intent = new Intent(App.instance, BudgetDetailActivity.class).putExtra("info", budget);
        BudgetDetailActivity activity = Robolectric.buildActivity(BudgetDetailActivity.class, intent).setup().get();
        // Three rows result: today's row, a row with no value, and yesterday's row. The first
        // row's total is -30, because spent amounts show as negative.
        waitUntil(() -> activity.adapter.getItemCount() == 3);
        List<Trans> rows = activity.budget.getList();
        assertTrue(rows.get(0).hasValue() && !rows.get(1).hasValue() && rows.get(2).hasValue());
        assertEquals(-30.0, rows.get(0).getTotal(), 0);
        assertEquals(AdManager.formatAmount(35) + "/" + AdManager.formatAmount(100),
                ((TextView) activity.findViewById(ViewIds.budget_item_total)).getText().toString());
    }

    @Test
    public void detailMenuOpensTheEditorAndDeletesAfterConfirming() throws Exception {
        long now = System.currentTimeMillis();
        // The menu's edit item starts BudgetAddActivity with the budget's create time, 4, as the
        // id extra.
        Budget budget = budget(4L, "Car", -1L, 0, 60, now - DAY, now + DAY, 0);
        Intent intent = new Intent(App.instance, BudgetDetailActivity.class).putExtra("info", budget);
        BudgetDetailActivity detail = Robolectric.buildActivity(BudgetDetailActivity.class, intent).setup().get();
        detail.findViewById(ViewIds.budget_item_more).performClick();
        menu().getContentView().findViewById(ViewIds.itemLinearLayoutEdit).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(BudgetAddActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(4L, edit.getLongExtra("id", 0));
        // The more button is clicked again to get a fresh popup for the delete item.
        detail.findViewById(ViewIds.budget_item_more).performClick();
        menu().getContentView().findViewById(ViewIds.itemLinearLayoutDelete).performClick();
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        // Deleting removes the row in the background and then finishes the detail screen, so both
        // are awaited together.
        waitUntil(() -> budgets(0).isEmpty() && detail.isFinishing());
    }

    @Test
    public void detailMenuArchivesAndTheArchiveUnarchivesAndDeletes() throws Exception {
        long now = System.currentTimeMillis();
        Budget budget = budget(2L, "Trip", -1L, 0, 80, now - DAY, now + DAY, 0);
        Intent intent = new Intent(App.instance, BudgetDetailActivity.class).putExtra("info", budget);
        BudgetDetailActivity detail = Robolectric.buildActivity(BudgetDetailActivity.class, intent).setup().get();
        detail.findViewById(ViewIds.budget_item_more).performClick();
        // Archiving from the detail menu moves the budget into budgets(1).
        menu().getContentView().findViewById(ViewIds.itemLinearLayoutArchive).performClick();
        waitUntil(() -> budgets(1).size() == 1);

        BudgetArchiveActivity archive = Robolectric.buildActivity(BudgetArchiveActivity.class).setup().get();
        waitUntil(() -> archive.adapter.getItemCount() == 1);
        // The archive adapter's listener is called directly with the list view and the first item,
        // which opens that item's menu.
        archive.adapter.listener.onBudgetMore(archive.findViewById(ViewIds.budget_recyclerview), (Budget) archive.adapter.items.get(0));
        menu().getContentView().findViewById(ViewIds.itemLinearLayoutUnarchive).performClick();
        // Unarchiving returns the budget to budgets(0) and drops it from the archive list.
        waitUntil(() -> budgets(0).size() == 1 && archive.adapter.getItemCount() == 0);

        // A budget seeded with last argument 1 shows in the archive. loadBudgets(false) reloads
        // the list so the new budget appears.
        budget(3L, "Old", -1L, 0, 10, 0, 1000, 1);
        archive.loadBudgets(false);
        waitUntil(() -> archive.adapter.getItemCount() == 1);
        archive.adapter.listener.onBudgetMore(archive.findViewById(ViewIds.budget_recyclerview), (Budget) archive.adapter.items.get(0));
        menu().getContentView().findViewById(ViewIds.itemLinearLayoutDelete).performClick();
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        waitUntil(() -> budgets(1).isEmpty() && archive.adapter.getItemCount() == 0);
    }

    @Test
    public void anArchivedBudgetWhoseCategoryIsGoneCountsNoneOfTheRecordsOfTheBudgetBeforeIt() throws Exception {
        // Record 11, for 10 at time 500 with type 0, lies inside both budgets' period of 0 to
        // 1000. Budget 6 uses category 100, and budget 5 uses 999, which has no category row.
        category(100, 100);
        trans(11, 0, 100, 500, 10);
        budget(6L, "Food", 100, 0, 50, 0, 1000, 1);
        budget(5L, "Gone", 999, 0, 50, 0, 1000, 1);
        BudgetArchiveActivity archive = Robolectric.buildActivity(BudgetArchiveActivity.class).setup().get();
        // Items come with create time 6 before 5, so item 0 is Food. The Gone budget must report 0
        // rather than carry over Food's 10.
        waitUntil(() -> archive.adapter.getItemCount() == 2);
        assertEquals(10.0, ((Budget) archive.adapter.items.get(0)).getExpense(), 0);
        assertEquals(0.0, ((Budget) archive.adapter.items.get(1)).getExpense(), 0);
    }
}
