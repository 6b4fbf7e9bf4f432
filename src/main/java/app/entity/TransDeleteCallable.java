/*
 * Deletes transactions in bulk, either by account or by category depending on mode, and returns
 * the number of rows removed. DaoRegistry wraps it in a write transaction behind deleteByAccountId
 * (mode 0) and deleteByCategoryId (mode 1).
 */
package app.entity;

import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class TransDeleteCallable implements Function1 {
   
   /**
    * The id is unboxed when it is bound, so a null targetId throws NullPointerException, which
    * rethrow passes on unchanged.
    */
   public final Long targetId;
   public final int mode;

    public TransDeleteCallable(Long targetId, int mode) {
        this.mode = mode;
        this.targetId = targetId;
    }

    @Override
    public final Object invoke(Object _connection) {
        try {
            final SQLiteConnection _db = (SQLiteConnection) _connection;
            // Mode 0 deletes by account; any other mode deletes by category.
            if (mode == 0) {
                // Removes every transaction paid from or to the account
                final SQLiteStatement _stmt = _db.prepare("DELETE FROM trans WHERE (payFrom = ? OR payTo = ?)");
                try {
                    _stmt.bindLong(1, targetId);
                    _stmt.bindLong(2, targetId);
                    // step runs the DELETE to completion, since a DELETE returns no rows to
                    // iterate.
                    _stmt.step();
                    // Reads back from the connection the count of rows changed by the DELETE just
                    // stepped.
                    return SQLiteConnectionUtil.getTotalChangedRows(_db);
                } finally {
                    _stmt.close();
                }
            } else {
                final SQLiteStatement _stmt = _db.prepare("DELETE FROM trans WHERE (category = ?)");
                try {
                    _stmt.bindLong(1, targetId);
                    _stmt.step();
                    return SQLiteConnectionUtil.getTotalChangedRows(_db);
                } finally {
                    _stmt.close();
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable unchecked, unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
