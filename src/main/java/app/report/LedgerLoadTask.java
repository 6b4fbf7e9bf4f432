/*
 * Loads every ledger from the repository held in TaggedHolder's payload, sorts them by their
 * natural order and reads the current ledger's createTime, all on the calling thread. It then
 * posts to the UI thread to refill the drawer adapter's lists. With scroll set, it also moves the
 * list to the current ledger.
 */
package app.report;

import com.manager.money.MoneyDataManager;
import com.manager.money.fragment.NavigationDrawerFragment;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;

import java.util.ArrayList;
import java.util.Collections;

import app.entity.TaggedHolder;

/**
 * Loads the ledgers for the drawer off the main thread, in their saved order, and shows them;
 * with scroll the list moves to the current ledger.
 */
public final class LedgerLoadTask implements Runnable {
    public final NavigationDrawerFragment fragment;
    public final boolean scroll;

    public LedgerLoadTask(NavigationDrawerFragment fragment, boolean scroll) {
        this.fragment = fragment;
        this.scroll = scroll;
    }

    @Override
    public void run() {
        // Sorting a new list leaves the order of the list the repository returned unchanged.
        final ArrayList<Ledger> ledgers = new ArrayList<>(
                ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getAllLedger());
        Collections.sort(ledgers);
        final long current = MoneyDataManager.getInstance().getCurrentLedger().getCreateTime();
        // With no activity there is nothing to post to, so the loaded result is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.getActivity().runOnUiThread(() -> {
            // The adapter may be gone by the time the posted work runs.
            if (fragment.ledgerAdapter == null) {
                return;
            }
            fragment.ledgerAdapter.sortedLedgers.clear();
            fragment.ledgerAdapter.sortedLedgers.addAll(ledgers);
            fragment.ledgerAdapter.updateItems(ledgers);
            if (scroll) {
                // The loop does not stop at the first match: if two ledgers share the current
                // createTime, the list ends at the later one. If none matches, the list does not
                // scroll.
                for (int i = 0; i < ledgers.size(); i++) {
                    if (ledgers.get(i).getCreateTime() == current) {
                        fragment.ledgerList.scrollToPosition(i);
                    }
                }
            }
        });
    }
}
