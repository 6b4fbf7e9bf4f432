/*
 * Reads every budget row of one ledger that has one status, newest createTime first, and maps each
 * row to a new BudgetEntity. DaoRegistry.getAllBudgetByStatus builds it and passes it to Room,
 * which calls invoke with an open connection. The statement is prepared, bound, stepped and closed
 * inside that one call, so nothing outlives it.
 */
package app.entity;

import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class BudgetQueryCallable implements Function1 {
   
   public final int status;
   public final long ledgerId;

    public BudgetQueryCallable(long ledgerId, int status) {
        this.ledgerId = ledgerId;
        this.status = status;
    }

    @Override
    public final Object invoke(Object _connection) {
        try {
            final SQLiteConnection _db = (SQLiteConnection) _connection;
            // SELECT * means columns are found by name below rather than by position, so a column
            // missing from the table makes getColumnIndexOrThrow fail before any row is read.
            final SQLiteStatement _stmt = _db
                    .prepare("SELECT * FROM budget WHERE (ledgerId = ? AND status = ?) ORDER BY createTime DESC");
            ArrayList<BudgetEntity> list;
            try {
                // Placeholder 1 is the ledger id and 2 is the status, in the order they appear in
                // the WHERE clause.
                _stmt.bindLong(1, ledgerId);
                _stmt.bindLong(2, status);
                int createTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
                int updateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
                int ledgerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ledgerId");
                int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                int amountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
                int startDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDate");
                int endDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDate");
                int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
                int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                int sourceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
                // When no row matches, this list stays empty and is returned as is, never null.
                list = new ArrayList<>();
                while (_stmt.step()) {
                    BudgetEntity item = new BudgetEntity();
                    item.createTime = _stmt.getLong(createTimeIndex);
                    item.updateTime = _stmt.getLong(updateTimeIndex);
                    item.ledgerId = _stmt.getLong(ledgerIdIndex);
                    // Only name is read as nullable text; the numeric columns use getLong or
                    // getDouble, which give 0 for a SQL NULL.
                    item.name = _stmt.isNull(nameIndex) ? null : _stmt.getText(nameIndex);
                    item.amount = _stmt.getDouble(amountIndex);
                    item.startDate = _stmt.getLong(startDateIndex);
                    item.endDate = _stmt.getLong(endDateIndex);
                    item.category = _stmt.getLong(categoryIndex);
                    // status and source come back as 64-bit integers and are narrowed to int,
                    // which keeps only the low 32 bits.
                    item.status = (int) _stmt.getLong(statusIndex);
                    item.source = (int) _stmt.getLong(sourceIndex);
                    list.add(item);
                }
            } finally {
                // Closing in finally releases the statement even when a column lookup or step
                // throws.
                _stmt.close();
            }
            return list;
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
