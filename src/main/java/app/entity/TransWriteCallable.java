/*
 * Inserts or replaces a whole list of entities in one call and returns their row ids, choosing the
 * inserter by opIndex: 0 account, 1 ledger, 2 trans, any other value category.
 */
package app.entity;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import androidx.sqlite.SQLiteConnection;

public final class TransWriteCallable implements Function1 {
   
   /**
    * Raw ArrayList: every element must be the entity type of the chosen inserter, or that
    * inserter's bind throws ClassCastException when the element is reached.
    */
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
        final SQLiteConnection connection = (SQLiteConnection) _connection;

        switch (this.opIndex) {
            case 0:  return dao.accountInserter.insertAndReturnIdsList(connection, items);
            case 1:  return dao.ledgerInserter.insertAndReturnIdsList(connection, items);
            case 2:  return dao.transInserter.insertAndReturnIdsList(connection, items);
            default: return dao.categoryInserter.insertAndReturnIdsList(connection, items);
        }
    }
}
