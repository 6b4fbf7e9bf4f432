/*
 * Performs one write of a single TransEntity on the connection that Room passes to invoke. opIndex
 * 0 inserts or replaces it through transInserter and returns null; any other value deletes it by
 * createTime and returns the deleted-row count.
 */
package app.entity;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class TransUpsertCallable implements Function1 {
   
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
        final SQLiteConnection connection = (SQLiteConnection) _connection;

        switch (this.opIndex) {
            case 0:  dao.transInserter.insert(connection, trans); return null;
            default: return dao.transDeleter.handle(connection, trans);
        }
    }
}
