/*
 * Tests for ledgers and recurring entries, driven through real screens on a Robolectric device and
 * checked against the database. The first test adds a ledger from the drawer and deletes it from
 * its row menu. The second shows a stored recurring entry in LoopActivity and opens it for
 * editing. The third starts MainActivity three times with stored dates shifted between starts, and
 * counts the records the recurring entries produce. Each test reads and writes through its own
 * repository, and the @After method closes the shared database and clears the singletons so the
 * next test starts fresh.
 */
package com.manager.money.manage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.ViewIds;
import com.manager.money.activity.InputActivity;
import com.manager.money.activity.LoopActivity;
import com.manager.money.activity.MainActivity;
import com.manager.money.billing.PaidUser;
import com.manager.money.database.MoneyDatabase;
import com.manager.money.fragment.NavigationDrawerFragment;
import com.manager.money.model.Account;
import com.manager.money.model.Category;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import app.dialog.AdManager;

/** Ledgers in the drawer (add with its defaults, delete from the row menu) and the recurring list. */
@RunWith(RobolectricTestRunner.class)
public class LedgerLoopTest {
    /**
     * Reads and writes the database directly, so tests can check stored rows apart from what the
     * screens show and can seed rows before a screen opens.
     */
    private final MoneyRepositoryImpl repo = new MoneyRepositoryImpl();

    @After
    public void closeDatabase() {
        // Closing the database and nulling both singletons makes the next test's getInstance calls
        // build a new database and data manager. PaidUser.leave pairs with the subscribe call in
        // the first test, so later tests do not inherit it.
        MoneyDatabase.getInstance().close();
        MoneyDatabase.instance = null;
        MoneyDataManager.instance = null;
        PaidUser.leave();
    }

    @Test
    public void aLedgerAddedInTheDrawerGetsItsDefaultsBecomesCurrentAndIsDeletedFromItsMenu() throws Exception {
        PaidUser.subscribe();
        // Captured before the new ledger exists; it is the ledger expected to become current again
        // once Trip is deleted.
        Ledger first = MoneyDataManager.getInstance().getCurrentLedger();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationDrawerFragment drawer = (NavigationDrawerFragment) main.getSupportFragmentManager()
                .findFragmentById(ViewIds.left_drawer);
        drawer.getView().findViewById(ViewIds.add_container).performClick();
        // Lets the dialog opened by the add tap show before ledgerNameText is filled in.
        shadowOf(Looper.getMainLooper()).idle();
        drawer.ledgerNameText.setText("Trip");
        drawer.ledgerNameText.getRootView().findViewById(ViewIds.dialog_ok).performClick();
        // Two adapter rows means the drawer now lists both the first ledger and Trip.
        CategoryManageTest.waitFor(() -> "Trip".equals(MoneyDataManager.getInstance().getCurrentLedger().getName())
                && drawer.ledgerAdapter.getItemCount() == 2);
        Ledger trip = MoneyDataManager.getInstance().getCurrentLedger();
        // Passing type codes 0 through 3 makes the category counts below cover categories of all
        // four codes.
        int[] all = {0, 1, 2, 3};
        // Equal account and category counts show the new ledger got the same defaults as the first
        // one.
        assertEquals(repo.getAllAccount(first.getCreateTime()).size(), repo.getAllAccount(trip.getCreateTime()).size());
        assertEquals(repo.getCategoryByType(first.getCreateTime(), all).size(), repo.getCategoryByType(trip.getCreateTime(), all).size());

        // Opening the row menu for Trip shows a popup window; its delete item raises a confirm
        // dialog whose positive button does the delete.
        drawer.onItemEdit(trip, drawer.getView(), 0);
        shadowOf(App.instance).getLatestPopupWindow().getContentView().findViewById(ViewIds.action_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deleted ledger's row is still readable by id, with status -1, and the current ledger
        // falls back to the first one.
        CategoryManageTest.waitFor(() -> repo.getLedgerById(trip.getCreateTime()).getStatus() == -1
                && MoneyDataManager.getInstance().getCurrentLedger().getCreateTime() == first.getCreateTime());
    }

    @Test
    public void theRecurringListNamesCategoryAndAccountAndACardOpensTheEntry() {
        Ledger ledger = MoneyDataManager.getInstance().getCurrentLedger();
        Category category = MoneyDataManager.getInstance().getPrimaryCategories().get(0);
        Account account = MoneyDataManager.getInstance().getAccounts().get(0);
        Trans loop = new Trans();
        // The createTime of 5 serves as the entry's id; the started InputActivity must receive it
        // as the "id" extra.
        loop.setCreateTime(5L);
        loop.setLedgerId(ledger.getCreateTime());
        loop.setCreateDate(System.currentTimeMillis());
        loop.setCategory(category.getCreateTime());
        loop.setPayFrom(account.getCreateTime());
        loop.setAmount(9);
        // A nonzero loop value makes this a recurring entry; recordDays below counts only loop 0
        // rows as made records.
        loop.setLoop(3);
        repo.insertOrReplaceTrans(loop).blockingAwait();
        LoopActivity activity = Robolectric.buildActivity(LoopActivity.class).setup().get();
        // The list loads after setup returns, so the test polls until the single entry appears.
        CategoryManageTest.waitFor(() -> activity.loopAdapter.getItemCount() == 1);
        assertEquals(account.getName(), ((Trans) activity.loopAdapter.items.get(0)).getPayFromName());
        RecyclerView rv = activity.findViewById(ViewIds.loop_recyclerview);
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View card = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(category.getName(), ((TextView) card.findViewById(ViewIds.loop_item_name)).getText().toString());
        card.findViewById(ViewIds.loop_item).performClick();
        // The tap only records the start intent under Robolectric, so the intent is read back
        // rather than a new screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InputActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5L, next.getLongExtra("id", 0));
    }

    /** The days, from today, of the records the entry of that amount made, in order. */
    private List<Long> recordDays(Ledger ledger, double amount, long today) {
        List<Long> days = new ArrayList<>();
        for (Trans trans : repo.getAllTrans(ledger.getCreateTime())) {
            if (trans.getLoop() == 0 && trans.getAmount() == amount) {
                days.add((trans.getCreateDate() - today) / DAY);
            }
        }
        // Sorting makes the order of the database rows irrelevant to the assertions.
        Collections.sort(days);
        return days;
    }

    /**
     * Milliseconds in 24 hours. The third test sets UTC so every calendar day is exactly this long
     * and the day offsets stay whole.
     */
    private static final long DAY = 86400000L;

    @Test
    public void atEachStartTheRecurringEntriesMakeEachDueDateOnce() {
        TimeZone zone = TimeZone.getDefault();
        // The previous default is saved and restored in finally, so other tests keep their own
        // time zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            Ledger ledger = MoneyDataManager.getInstance().getCurrentLedger();
            long today = AdManager.normalizeTime(System.currentTimeMillis());
            for (int loop : new int[]{2, 1}) {
                Trans entry = new Trans();
                // Ids 1 and 2 keep the two entries distinct; the amount is set to the loop value
                // for recordDays.
                entry.setCreateTime(loop);
                entry.setLedgerId(ledger.getCreateTime());
                // Weekly (2) from 15 days ago, daily (1) from 3 days ago.
                entry.setCreateDate(today - (loop == 2 ? 15 : 3) * DAY);
                entry.setAmount(loop);
                entry.setLoop(loop);
                repo.insertOrReplaceTrans(entry).blockingAwait();
            }
            // Started on the save's day, a week later and a day after that: the stored dates move
            // back as a clock moved on would see them.
            int[] shiftDays = {7, 1, 0};
            int[] recordsAfter = {7, 15, 16};
            for (int start = 0; start < 3; start++) {
                // Each MainActivity launch is a fresh start; finishing it right away leaves only
                // the stored records to inspect.
                Robolectric.buildActivity(MainActivity.class).setup().get().finish();
                // Copied to a local so the lambda can capture it.
                int expected = recordsAfter[start];
                CategoryManageTest.waitFor(() -> recordDays(ledger, 1, today).size() + recordDays(ledger, 2, today).size() == expected);
                List<Trans> stored = new ArrayList<>(repo.getAllTrans(ledger.getCreateTime()));
                // Recurring entries are shifted too, including their loopStartTime, so due dates
                // already made are not made again.
                stored.addAll(repo.getLoopTransAllLedger());
                for (Trans trans : stored) {
                    trans.setCreateDate(trans.getCreateDate() - shiftDays[start] * DAY);
                    trans.setLoopStartTime(trans.getLoopStartTime() - shiftDays[start] * DAY);
                    repo.insertOrReplaceTrans(trans).blockingAwait();
                }
            }
            // The final shift is 0, so these offsets are the ones after the second shift: weekly
            // from -23 in steps of 7, and daily from -11 through 0, with no duplicates.
            assertEquals(Arrays.asList(-23L, -16L, -9L, -2L), recordDays(ledger, 2, today));
            assertEquals(Arrays.asList(-11L, -10L, -9L, -8L, -7L, -6L, -5L, -4L, -3L, -2L, -1L, 0L), recordDays(ledger, 1, today));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
