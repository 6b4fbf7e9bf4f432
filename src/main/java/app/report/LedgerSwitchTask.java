package app.report;

import com.manager.money.MoneyDataManager;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;

import app.entity.TaggedHolder;

/**
 * Makes the selected ledger the current one (priority 1; the old one goes to 0), saves both,
 * loads its categories and accounts and tells every screen (event 506, data = scroll).
 */
public final class LedgerSwitchTask implements Runnable {
    public final Ledger current;
    public final Ledger selected;
    public final boolean scroll;

    public LedgerSwitchTask(Ledger current, Ledger selected, boolean scroll) {
        this.current = current;
        this.selected = selected;
        this.scroll = scroll;
    }

    @Override
    public void run() {
        MoneyRepositoryImpl repository = (MoneyRepositoryImpl) TaggedHolder.getInstance().payload;
        long now = System.currentTimeMillis();
        current.setPriority(0L);
        current.setUpdateTime(now);
        selected.setPriority(1L);
        selected.setUpdateTime(now);
        repository.insertOrReplaceLedger(current).blockingAwait();
        repository.insertOrReplaceLedger(selected).blockingAwait();
        MoneyDataManager.getInstance().currentLedger = selected;
        MoneyDataManager.getInstance().reloadCategories();
        MoneyDataManager.getInstance().reloadAccounts();
        events.BusEvent.post(506, null, scroll);
    }
}
