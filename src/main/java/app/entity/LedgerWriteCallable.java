/*
 * Performs one write of a single LedgerEntity on the connection that Room passes to invoke.
 * opIndex 0 inserts or replaces it through ledgerInserter and returns null; any other value
 * deletes it through ledgerDeleter.
 */
package app.entity;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class LedgerWriteCallable implements Function1 {
   
   public final LedgerEntity ledger;
   public final DaoRegistry dao;
   public final int opIndex;

    public LedgerWriteCallable(DaoRegistry dao, LedgerEntity ledger, int opIndex) {
        this.opIndex = opIndex;
        this.dao = dao;
        this.ledger = ledger;
    }

    @Override
    public final Object invoke(Object _connection) {
        final SQLiteConnection connection = (SQLiteConnection) _connection;

        switch (this.opIndex) {
            case 0:  dao.ledgerInserter.insert(connection, ledger); return null;
            // Returns the deleted-row count that handle reports.
            default: return dao.ledgerDeleter.handle(connection, ledger);
        }
    }
}
