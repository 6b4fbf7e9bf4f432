package app.entity;

import callback.DbAction;
import java.util.ArrayList;
import storage.SqlDatabase;

public final class TransWriteCallable implements DbAction {
   
   public final ArrayList items;
   public final DaoRegistry dao;
   public final int opIndex;

    public TransWriteCallable(DaoRegistry dao, ArrayList items, int opIndex) {
        this.opIndex = opIndex;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object invoke(Object _connection) {
        final SqlDatabase connection = (SqlDatabase) _connection;

        // 0 goes to the account inserter, 1 to ledger, 2 to trans, and any other value to
        // category. No index reaches the budget inserter.
        switch (this.opIndex) {
            case 0:  return dao.accountInserter.h(connection, items);
            case 1:  return dao.ledgerInserter.h(connection, items);
            case 2:  return dao.transInserter.h(connection, items);
            default: return dao.categoryInserter.h(connection, items);
        }
    }
}
