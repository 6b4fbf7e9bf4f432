/*
 * Performs one write of a single AccountEntity on the SQLiteConnection that Room passes to invoke.
 * opIndex 0 inserts or replaces it through the registry's accountInserter and returns null; any
 * other value deletes it through accountDeleter.
 */
package app.entity;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class AccountWriteCallable implements Function1 {
   
   public final AccountEntity account;
   public final DaoRegistry dao;
   public final int opIndex;

    public AccountWriteCallable(DaoRegistry dao, AccountEntity account, int opIndex) {
        this.opIndex = opIndex;
        this.dao = dao;
        this.account = account;
    }

    @Override
    public final Object invoke(Object _connection) {
        final SQLiteConnection connection = (SQLiteConnection) _connection;

        switch (this.opIndex) {
            case 0:  dao.accountInserter.insert(connection, account); return null;
            // Returns the deleted-row count that handle reports for the createTime match.
            default: return dao.accountDeleter.handle(connection, account);
        }
    }
}
