package app.entity;

import callback.DbAction;
import storage.SqlDatabase;

public final class AccountWriteCallable implements DbAction {
   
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
        final SqlDatabase connection = (SqlDatabase) _connection;

        // Only 0 goes to accountInserter. Every other opIndex passes the account to
        // accountDeleter.
        switch (this.opIndex) {
            case 0:  return dao.accountInserter.g(connection, account);
            default: return dao.accountDeleter.f(connection, account);
        }
    }
}
