/*
 * Tests the category manager under Robolectric: the expense tab's list and add dialog, the static
 * position helpers that delete a parent or a child, and a drag of one parent below another.
 * Loading and saving finish off the main thread, so waitFor idles the main looper and sleeps until
 * the repository or adapter shows the result.
 */
package com.manager.money.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.picker.CategoryAdapter;
import com.manager.money.MoneyDataManager;
import com.manager.money.activity.CategoryManagerActivity;
import com.manager.money.fragment.CategoryFragment;
import com.manager.money.database.MoneyDatabase;
import com.manager.money.model.Category;
import com.manager.money.model.MoneyRepositoryImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The category manager: list, add, delete (children go too) and reorder, read back from the repository. */
@RunWith(RobolectricTestRunner.class)
public class CategoryManageTest {
    private final MoneyRepositoryImpl repo = new MoneyRepositoryImpl();

    @After
    public void closeDatabase() {
        MoneyDatabase.getInstance().close();
        MoneyDatabase.instance = null;
        MoneyDataManager.instance = null;
    }

    static void waitFor(BooleanSupplier done) {
        // Runs at most 200 rounds with a 20 ms sleep each, about four seconds in all, and stops
        // early once the condition holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives background work time to finish and post back. An interrupt returns
            // without the final check.
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // A condition still false after the last idle fails the test here.
        assertTrue(done.getAsBoolean());
    }

    /**
     * In the delete test the type acts as the level, 0 for a parent and 1 for a child. positionL1
     * is the parent's place and positionL2 the place under it, 0 for the parent itself.
     */
    private static Category cat(long id, int type, int l1, int l2, long ledger) {
        Category c = new Category();
        c.setCreateTime(id);
        c.setLedgerId(ledger);
        c.setType(type);
        c.setName("c" + id);
        c.setPositionL1(l1);
        c.setPositionL2(l2);
        return c;
    }

    private List<Category> active(long ledger) {
        List<Category> out = new ArrayList<>();
        for (Category c : repo.getCategoryByType(ledger, new int[]{0, 1})) {
            // Status -1 marks a deleted category, which the repository still returns.
            if (c.getStatus() != -1) out.add(c);
        }
        return out;
    }

    @Test
    public void expenseTabListsTheLedgersCategoriesWithAddRowsAndAddsOne() {
        CategoryManagerActivity activity = Robolectric.buildActivity(CategoryManagerActivity.class,
                new android.content.Intent().putExtra("type", 0)).setup().get();
        CategoryFragment fragment = activity.expenseFragment;
        long ledger = MoneyDataManager.getInstance().getCurrentLedger().getCreateTime();
        int stored = active(ledger).size();
        // every category, one add-sub row per parent and one add-parent row
        waitFor(() -> fragment.adapter.getItemCount() > stored);
        // The last row is the add-parent row, with list type 2.
        Category addParent = fragment.adapter.items.get(fragment.adapter.getItemCount() - 1);
        assertEquals(2, addParent.getListType());
        CategoryFragment.showCategoryDialog(fragment, addParent);
        // Idling shows the dialog before its name field is used.
        shadowOf(Looper.getMainLooper()).idle();
        fragment.nameEdit.setText("Pets");
        ((View) fragment.nameEdit.getRootView().findViewById(com.manager.money.ViewIds.dialog_ok)).performClick();
        waitFor(() -> active(ledger).size() == stored + 1);
    }

    @Test
    public void deletingAParentHidesItsChildrenAndClosesUpPositions() {
        ArrayList<Category> list = new ArrayList<>();
        // Parent 1 is at place 0 with child 2, and parent 3 is at place 1 with children 4 and 5 at
        // places 1 and 2, all in ledger 9.
        list.add(cat(1, 0, 0, 0, 9));
        list.add(cat(2, 1, 0, 1, 9));
        list.add(cat(3, 0, 1, 0, 9));
        list.add(cat(4, 1, 1, 1, 9));
        list.add(cat(5, 1, 1, 2, 9));
        ArrayList<Category> changed = new ArrayList<>();
        // Deleting a copy of parent 1 marks it and its child -1, and moves parent 3 and its
        // children from place 1 to place 0.
        CategoryFragment.adjustPositionsL1(null, list, changed, list.get(0).copy());
        assertEquals(-1, list.get(0).getStatus());
        assertEquals(-1, list.get(1).getStatus());
        assertEquals(0, list.get(2).getPositionL1());
        assertEquals(0, list.get(4).getPositionL1());
        // Emptied so the second call's changed rows are not mixed with the first call's.
        changed.clear();
        // Deleting child 4 marks it -1 and moves child 5 from place 2 to place 1, while parent 3
        // keeps status 0.
        CategoryFragment.adjustPositionsL2(null, list, changed, list.get(3).copy());
        assertEquals(-1, list.get(3).getStatus());
        assertEquals(1, list.get(4).getPositionL2());
        assertEquals(0, list.get(2).getStatus());
    }

    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // A RecyclerView binds no view holders until it is measured and laid out, so each lookup
        // first lays it out at a fixed 1080 by 4000.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void draggingTheFirstParentBelowTheSecondStoresTheNewOrder() {
        CategoryManagerActivity activity = Robolectric.buildActivity(CategoryManagerActivity.class,
                new android.content.Intent().putExtra("type", 0)).setup().get();
        CategoryFragment fragment = activity.expenseFragment;
        waitFor(() -> fragment.adapter.getItemCount() > 2);
        RecyclerView rv = fragment.getView().findViewById(com.manager.money.ViewIds.account_recyclerview);
        Category first = fragment.adapter.items.get(0);
        // what a touch on a parent's handle does: only the parents stay in the list, the drag starts
        RecyclerView.ViewHolder dragged = row(rv, 0);
        CategoryAdapter.prepareForDrag(fragment.adapter, dragged);
        fragment.adapter.onDragStarted(dragged);
        // Read after prepareForDrag, which leaves only parents in the list, so index 1 is the
        // second parent.
        Category second = fragment.adapter.items.get(1);
        fragment.adapter.onItemMove(row(rv, 0), row(rv, 1));
        fragment.adapter.onDragFinished(row(rv, 1));
        // The test passes once the two parents' first-level places are swapped in the repository.
        waitFor(() -> repo.getCategoryById(first.getCreateTime()).getPositionL1() == 1
                && repo.getCategoryById(second.getCreateTime()).getPositionL1() == 0);
    }
}
