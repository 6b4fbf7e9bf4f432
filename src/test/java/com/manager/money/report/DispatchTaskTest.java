/*
 * Runs DispatchTask with type 0 on ledgers stored in the real database and records the codes it
 * posts on the default EventBus. It checks two deletes. Deleting a ledger that is not current
 * posts 505 and leaves the current ledger in place. Deleting the current one posts 506 and moves
 * the current ledger to another one. Deleted ledgers stay in the table and are only left out of
 * getAllLedger.
 */
package com.manager.money.report;

import static org.junit.Assert.assertEquals;

import com.manager.money.MoneyDataManager;
import com.manager.money.database.MoneyDatabase;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;

import app.entity.TaggedHolder;
import app.holder.ObjectHolder;
import app.report.DispatchTask;
import de.greenrobot.event.EventBus;
import events.BusEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DispatchTask's ledger delete (type 0) on the real database. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * Codes of each BusEvent received, in arrival order.
     */
    private final List<Integer> events = new ArrayList<>();

    public class Listener {
        /**
         * EventBus of the de.greenrobot package finds handlers by the public method name onEvent,
         * so this name and visibility are required.
         */
        public void onEvent(BusEvent event) {
            events.add(event.code);
        }
    }

    private final Listener listener = new Listener();

    @After
    public void reset() {
        // The default bus is static, so unregistering keeps this listener from collecting events
        // in later tests; the singletons are then cleared for a fresh database.
        EventBus.getDefault().unregister(listener);
        MoneyDataManager.instance = null;
        MoneyDatabase.getInstance().close();
        MoneyDatabase.instance = null;
    }

    @Test
    public void deletingALedgerHidesItAndOnlyTheCurrentOneIsReplaced() {
        MoneyRepositoryImpl repo = (MoneyRepositoryImpl) TaggedHolder.getInstance().payload;
        Ledger first = MoneyDataManager.getInstance().getCurrentLedger();
        Ledger second = new Ledger();
        // Ids one and two past the first ledger keep the three rows distinct.
        second.setCreateTime(first.getCreateTime() + 1);
        second.setName("B");
        Ledger third = new Ledger();
        third.setCreateTime(first.getCreateTime() + 2);
        third.setName("C");
        repo.insertOrReplaceLedger(second).blockingAwait();
        repo.insertOrReplaceLedger(third).blockingAwait();
        // Registered after the inserts, so only events posted by DispatchTask are recorded.
        EventBus.getDefault().register(listener);

        new DispatchTask(0, new ObjectHolder(repo.getLedgerById(third.getCreateTime()))).run();
        assertEquals(Arrays.asList(505), events);
        assertEquals(first.getCreateTime(), MoneyDataManager.getInstance().getCurrentLedger().getCreateTime());

        new DispatchTask(0, new ObjectHolder(repo.getLedgerById(first.getCreateTime()))).run();
        assertEquals(506, (int) events.get(events.size() - 1));
        assertEquals(second.getCreateTime(), MoneyDataManager.getInstance().getCurrentLedger().getCreateTime());
        // Only the second ledger is still active, while all three rows remain in the table.
        assertEquals(1, repo.getAllLedger().size());
        assertEquals(3, repo.getAllLedgerNoStatus().size());
    }
}
