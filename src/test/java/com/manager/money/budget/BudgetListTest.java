/*
 * Tests the Budgets tab of the main screen. Budgets, categories and records are seeded through
 * BudgetTestData, the tab is selected, and waitUntil holds until the fragment's adapter has
 * loaded. Card figures are read from the child views of the laid-out RecyclerView, and a card's
 * menu is the latest popup window. The database and data manager statics are cleared after each
 * test.
 */
package com.manager.money.budget;

import static com.manager.money.budget.BudgetTestData.DAY;
import static com.manager.money.budget.BudgetTestData.budget;
import static com.manager.money.budget.BudgetTestData.budgets;
import static com.manager.money.budget.BudgetTestData.category;
import static com.manager.money.budget.BudgetTestData.trans;
import static com.manager.money.budget.BudgetTestData.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.database.MoneyDatabase;
import com.manager.money.ViewIds;
import com.manager.money.activity.BudgetDetailActivity;
import com.manager.money.activity.MainActivity;
import com.manager.money.fragment.BudgetFragment;
import com.manager.money.model.Budget;

import app.dialog.AdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Budgets tab: its cards' figures, the guide bubble, and a card's detail and menu. */
@RunWith(RobolectricTestRunner.class)
public class BudgetListTest {

    @After
    public void reset() {
        MoneyDataManager.instance = null;
        MoneyDatabase.getInstance().close();
        MoneyDatabase.instance = null;
    }

    private static BudgetFragment openTab(MainActivity activity) {
        // selectPage switches to the budget page; the fragment is then read from the activity's
        // budgetPage field.
        activity.selectPage(activity.budgetPage);
        return (BudgetFragment) activity.budgetPage;
    }

    private static View card(BudgetFragment fragment, int index) {
        RecyclerView list = fragment.getView().findViewById(ViewIds.budget_recyclerview);
        // A manual measure and layout makes the list create child views, so a card can be read or
        // clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(index);
    }

    private static String total(View card) {
        return ((TextView) card.findViewById(ViewIds.budget_item_total)).getText().toString();
    }

    @Test
    public void cardSpentSumsTheCategoryAndItsChildrenOfItsTypeAndPeriod() throws Exception {
        long now = System.currentTimeMillis();
        // Category 101 is created with 100 as its second argument, the child the test name refers
        // to; 200 stands apart.
        category(100, 100);
        category(101, 100);
        category(200, 200);
        // Food counts type 0 records of category 100 and of 101 within a day either side of now:
        // 10 + 20 = 30. Record 13 is in category 200, 14 is three days back and 15 has type 1.
        budget(1L, "Food", 100, 0, 100, now - DAY, now + DAY, 0);
        // All has category -1, so every type 0 record in the period counts: 10 + 20 + 40 = 70,
        // shown against its 50.
        budget(2L, "All", -1L, 0, 50, now - DAY, now + DAY, 0);
        trans(11, 0, 100, now, 10);
        trans(12, 0, 101, now, 20);
        trans(13, 0, 200, now, 40);
        trans(14, 0, 100, now - 3 * DAY, 50);
        trans(15, 1, 100, now, 7);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BudgetFragment fragment = openTab(activity);
        waitUntil(() -> fragment.adapter.getItemCount() == 2);
        String food = AdManager.formatAmount(30) + "/" + AdManager.formatAmount(100);
        String all = AdManager.formatAmount(70) + "/" + AdManager.formatAmount(50);
        String first = total(card(fragment, 0));
        String second = total(card(fragment, 1));
        // The order of the two cards is not fixed by the test, so either arrangement passes.
        assertEquals(true, (first.equals(food) && second.equals(all)) || (first.equals(all) && second.equals(food)));
    }

    @Test
    public void guideBubbleShowsOnceAfterTheFirstSavedBudget() {
        // A save count of 1 shows the bubble on the first opening; a second main screen then hides
        // it, so it shows once across activities.
        App.instance.userPrefs.setBudgetSaveCount(1);
        BudgetFragment first = openTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(View.VISIBLE, first.bubbleBg.getVisibility());
        BudgetFragment again = openTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(View.GONE, again.bubbleBg.getVisibility());
    }

    @Test
    public void cardOpensItsDetailAndItsMenuArchivesIt() throws Exception {
        long now = System.currentTimeMillis();
        budget(3L, "Trip", -1L, 0, 80, now - DAY, now + DAY, 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BudgetFragment fragment = openTab(activity);
        waitUntil(() -> fragment.adapter.getItemCount() == 1);
        View card = card(fragment, 0);
        // The card click starts the detail screen with the budget parcelled as info, keeping
        // create time 3.
        card.findViewById(ViewIds.budget_item).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BudgetDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3L, ((Budget) started.getParcelableExtra("info")).getCreateTime());
        card.findViewById(ViewIds.budget_item_more).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        // Archiving from the menu moves the budget to budgets(1), after which the tab's list
        // empties.
        menu.getContentView().findViewById(ViewIds.itemLinearLayoutArchive).performClick();
        waitUntil(() -> budgets(1).size() == 1);
        waitUntil(() -> fragment.adapter.getItemCount() == 0);
    }
}
