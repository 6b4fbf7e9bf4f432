package app.report;

import com.manager.money.MoneyDataManager;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;

import app.entity.TaggedHolder;

/**
 * Makes the selected ledger the current one (priority 1; the ledger current when the task runs
 * goes to 0), saves both, loads its categories and accounts and tells every screen (event 506,
 * data = scroll). Switches run one at a time, on copies, so the drawer's list sees the change.
 */
public final class LedgerSwitchTask implements Runnable {
    public final Ledger selected;
    public final boolean scroll;

    public LedgerSwitchTask(Ledger selected, boolean scroll) {
        this.selected = selected;
        this.scroll = scroll;
    }

    @Override
    public void run() {
        MoneyRepositoryImpl repository = (MoneyRepositoryImpl) TaggedHolder.getInstance().payload;
        synchronized (MoneyDataManager.getInstance()) {
            long now = System.currentTimeMillis();
            Ledger current = MoneyDataManager.getInstance().getCurrentLedger().copy();
            Ledger chosen = selected.copy();
            current.setPriority(0L);
            current.setUpdateTime(now);
            chosen.setPriority(1L);
            chosen.setUpdateTime(now);
            repository.insertOrReplaceLedger(current).blockingAwait();
            repository.insertOrReplaceLedger(chosen).blockingAwait();
            MoneyDataManager.getInstance().currentLedger = chosen;
            MoneyDataManager.getInstance().reloadCategories();
            MoneyDataManager.getInstance().reloadAccounts();
        }
        events.BusEvent.post(506, null, scroll);
    }
}
