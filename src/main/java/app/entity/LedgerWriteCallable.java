package app.entity;

import callback.DbAction;
import storage.SqlDatabase;

public final class LedgerWriteCallable implements DbAction {
   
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
        final SqlDatabase connection = (SqlDatabase) _connection;

        // Only 0 goes to ledgerInserter. Every other opIndex passes the ledger to ledgerDeleter.
        switch (this.opIndex) {
            case 0:  return dao.ledgerInserter.g(connection, ledger);
            default: return dao.ledgerDeleter.f(connection, ledger);
        }
    }
}
