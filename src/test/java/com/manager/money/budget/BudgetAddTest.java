/*
 * Exercises the budget editor against the app's database. A test types or seeds a budget, taps the
 * toolbar's save or delete button, and reads the stored rows back through BudgetTestData.budgets.
 * Saves and deletes land asynchronously, so reads go through waitUntil. The data manager and the
 * database sit in static singletons, so each teardown closes the database and nulls both, keeping
 * one test's data from being reused by the next.
 */
package com.manager.money.budget;

import static com.manager.money.budget.BudgetTestData.budget;
import static com.manager.money.budget.BudgetTestData.budgets;
import static com.manager.money.budget.BudgetTestData.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.database.MoneyDatabase;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.activity.BudgetAddActivity;
import com.manager.money.model.Budget;
import com.manager.money.model.Category;
import com.manager.money.view.ChooseCategoryDialog;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The budget editor: save a new budget, refuse an invalid one, delete one. */
@RunWith(RobolectricTestRunner.class)
public class BudgetAddTest {

    @After
    public void reset() {
        // Both statics are nulled after the database is closed, so no later test is handed the
        // closed instance.
        MoneyDataManager.instance = null;
        MoneyDatabase.getInstance().close();
        MoneyDatabase.instance = null;
    }

    /**
     * The amount field's focused flag is set before its text, the same order a tap followed by
     * typing gives; the name field is filled directly.
     */
    private static void type(BudgetAddActivity activity, String name, String amount) {
        ((EditText) activity.findViewById(ViewIds.budget_name_text)).setText(name);
        activity.amountEdit.focused = true;
        activity.amountEdit.setText(amount);
    }

    private static void tapRow(View root, int listId, int index) {
        // Laying the list out on a 1000 by 4000 box makes it create child views, so
        // getChildAt(index) has a row to click.
        RecyclerView list = root.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.getChildAt(index).performClick();
    }

    @Test
    public void newBudgetIsSavedForThisWeekAndCounted() throws Exception {
        BudgetAddActivity activity = Robolectric.buildActivity(BudgetAddActivity.class).setup().get();
        // Choosing income before saving is what makes the stored source 1.
        type(activity, "Food", "120");
        activity.findViewById(ViewIds.budget_type_income).performClick();
        activity.findViewById(ViewIds.toolbar_right_btn2).performClick();
        waitUntil(() -> budgets(0).size() == 1);
        Budget saved = budgets(0).get(0);
        assertEquals("Food", saved.getName());
        assertEquals(120.0, saved.getAmount(), 0);
        // No category was picked, so the saved category is -1. The default period is the current
        // one, so start and end bracket now.
        assertEquals(1, saved.getSource());
        assertEquals(-1L, saved.getCategory());
        assertTrue(saved.getStartDate() < System.currentTimeMillis() && System.currentTimeMillis() < saved.getEndDate());
        // Each successful save increments the preference counter, here from 0 to 1.
        assertEquals(1, App.instance.userPrefs.getBudgetSaveCount());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invalidAmountOrRangeShowsTheMessageAndSavesNothing() throws Exception {
        BudgetAddActivity activity = Robolectric.buildActivity(BudgetAddActivity.class).setup().get();
        // Amounts of 0 and of a lone decimal point are both refused with budget_amount_invalid.
        type(activity, "Food", "0");
        activity.findViewById(ViewIds.toolbar_right_btn2).performClick();
        assertEquals(activity.getString(StringIds.budget_amount_invalid), ShadowToast.getTextOfLatestToast());
        // Resetting the toast record keeps the second check from passing on the first toast's
        // text.
        ShadowToast.reset();
        type(activity, "Food", ".");
        activity.findViewById(ViewIds.toolbar_right_btn2).performClick();
        assertEquals(activity.getString(StringIds.budget_amount_invalid), ShadowToast.getTextOfLatestToast());
        type(activity, "Food", "50");
        // A period whose end equals its start is refused with the separate format message, even
        // though the amount 50 is valid.
        activity.budget.setEndDate(activity.budget.getStartDate());
        activity.findViewById(ViewIds.toolbar_right_btn2).performClick();
        assertEquals(activity.getString(StringIds.budget_format_invalid), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The short sleep gives any background save time to land before checking that nothing was
        // stored and the counter stayed 0.
        Thread.sleep(100);
        assertEquals(0, budgets(0).size());
        assertEquals(0, App.instance.userPrefs.getBudgetSaveCount());
    }

    @Test
    public void editorDeletesTheBudgetAfterConfirming() throws Exception {
        // Opened with an existing budget in the info extra, the editor's first toolbar button
        // deletes only once the dialog's positive button is pressed.
        Budget stored = budget(5L, "Rent", -1L, 0, 500, 0, 1000, 0);
        Intent intent = new Intent(App.instance, BudgetAddActivity.class).putExtra("info", stored);
        BudgetAddActivity activity = Robolectric.buildActivity(BudgetAddActivity.class, intent).setup().get();
        activity.findViewById(ViewIds.toolbar_right_btn1).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        waitUntil(() -> budgets(0).isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editorStoresTheChosenCategoryPeriodAndAmount() throws Exception {
        Budget stored = budget(6L, "Rent", -1L, 0, 500, 0, 1000, 0);
        Intent intent = new Intent(App.instance, BudgetAddActivity.class).putExtra("info", stored);
        BudgetAddActivity activity = Robolectric.buildActivity(BudgetAddActivity.class, intent).setup().get();
        activity.findViewById(ViewIds.budget_category_click).performClick();
        ChooseCategoryDialog dialog = activity.categoryDialog;
        // The category dialog loads its first level in the background; waiting for more than one
        // item makes sure index 1 exists before it is tapped.
        waitUntil(() -> dialog.l1Adapter != null && dialog.l1Adapter.getItemCount() > 1);
        tapRow(dialog.customView, ViewIds.choose_l1_rv, 1);
        // Tapping first-level row 1 fills the second level. Its first item is kept before tapping,
        // so the saved category can be compared with its create time.
        Category picked = (Category) dialog.l2Adapter.items.get(0);
        tapRow(dialog.customView, ViewIds.choose_l2_rv, 0);
        activity.findViewById(ViewIds.budget_period_click).performClick();
        // Period item 1 yields a period that starts on day 1 of the month, as checked below.
        activity.periodSpinner.popupWindow.performItemClick(1);
        type(activity, "Rent", "650");
        activity.findViewById(ViewIds.toolbar_right_btn2).performClick();
        // The edited budget keeps create time 6 and replaces the stored row, so the single row
        // showing 650 proves the update landed.
        waitUntil(() -> budgets(0).get(0).getAmount() == 650);
        Budget saved = budgets(0).get(0);
        assertEquals(6L, saved.getCreateTime());
        assertEquals(picked.getCreateTime(), saved.getCategory());
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(saved.getStartDate());
        assertEquals(1, start.get(Calendar.DAY_OF_MONTH));
        assertTrue(saved.getStartDate() < System.currentTimeMillis() && System.currentTimeMillis() < saved.getEndDate());
    }
}
