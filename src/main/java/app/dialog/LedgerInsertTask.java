/*
 * Runnable that saves one Ledger through the repository held in TaggedHolder and then posts a bus
 * event, so listeners learn the write has finished. The event number depends on type: 0, 1 and 2
 * share one result, and any other value gets a different one.
 */
package app.dialog;

import app.entity.TaggedHolder;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;

public final class LedgerInsertTask implements Runnable {
    public final int type;
    public final Ledger ledger;

    /**
     * Both fields are final, so each task carries exactly one ledger and one type.
     */
    public LedgerInsertTask(Ledger ledger, int type) {
        this.type = type;
        this.ledger = ledger;
    }

    // Saves the ledger, then posts event 508 (or 507 for the default type)
    @Override
    public final void run() {
        switch (type) {
            // The holder's payload is cast to MoneyRepositoryImpl; any other payload type throws
            // ClassCastException before any write.
            case 0:
                ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceLedger(ledger).blockingAwait();
                // blockingAwait holds the running thread until the save ends, so the post comes
                // only after the write. If the save fails, blockingAwait throws and nothing is
                // posted.
                events.BusEvent.post(508, null, null);
                return;

            case 1:
                ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceLedger(ledger).blockingAwait();
                events.BusEvent.post(508, null, null);
                return;

            case 2:
                ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceLedger(ledger).blockingAwait();
                events.BusEvent.post(508, null, null);
                return;

            // Any type outside 0 to 2 lands here, negative values included, for example 3 or -1.
            default:
                ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceLedger(ledger).blockingAwait();
                events.BusEvent.post(507, null, null);
                return;
        }
    }
}
