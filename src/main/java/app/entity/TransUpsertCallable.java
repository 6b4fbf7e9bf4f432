package app.entity;

import callback.DbAction;
import storage.SqlDatabase;

public final class TransUpsertCallable implements DbAction {
   
   public final TransEntity trans;
   public final DaoRegistry dao;
   public final int opIndex;

    public TransUpsertCallable(DaoRegistry dao, TransEntity trans, int opIndex) {
        this.opIndex = opIndex;
        this.dao = dao;
        this.trans = trans;
    }

    @Override
    public final Object invoke(Object _connection) {
        final SqlDatabase connection = (SqlDatabase) _connection;

        // Only 0 goes to transInserter. Every other opIndex passes the entity to transDeleter
        // instead.
        switch (this.opIndex) {
            case 0:  return dao.transInserter.g(connection, trans);
            default: return dao.transDeleter.f(connection, trans);
        }
    }
}
