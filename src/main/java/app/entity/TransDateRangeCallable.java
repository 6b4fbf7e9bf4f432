/*
 * Reads transactions from every ledger whose createDate falls in a range and maps each one to a
 * TransEntity, newest createDate first. Rows with status -1 or a loop other than 0 are skipped.
 * DaoRegistry.getAllTransByDate builds it, and Room calls invoke with an open connection. The
 * statement is prepared, bound, stepped and closed within that call.
 */
package app.entity;

import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class TransDateRangeCallable implements Function1 {
   
   /**
    * Both bounds are inclusive because the query uses BETWEEN, and if startDate exceeds endDate
    * nothing matches.
    */
   public final long endDate;
   public final long startDate;

    public TransDateRangeCallable(long startDate, long endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final Object invoke(Object _connection) {
        try {
            final SQLiteConnection _db = (SQLiteConnection) _connection;
            // No ledgerId is bound: the query has only the two date placeholders, so the results
            // mix all ledgers.
            final SQLiteStatement _stmt = _db
                    .prepare("SELECT * FROM trans WHERE status !=-1 AND loop == 0 AND (createDate BETWEEN ? AND ?) ORDER BY createDate DESC");
            ArrayList<TransEntity> list;
            try {
                // startDate fills the lower BETWEEN bound at 1 and endDate the upper one at 2.
                // Example: 100 and 200 match createDate 100, 150 and 200, but not 201; swapping
                // them returns an empty list.
                _stmt.bindLong(1, startDate);
                _stmt.bindLong(2, endDate);
                // Columns are located by name in the SELECT * result, so a missing column throws
                // before any row is read.
                int createTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
                int updateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
                int ledgerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ledgerId");
                int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                int amountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
                int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
                int payFromIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payFrom");
                int payToIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payTo");
                int createDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createDate");
                int loopIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loop");
                int loopCreateDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loopCreateDate");
                int loopStartTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loopStartTime");
                int loopCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loopCount");
                int noteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
                int noteImgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noteImg");
                int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                int sourceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
                list = new ArrayList<>();
                while (_stmt.step()) {
                    TransEntity item = new TransEntity();
                    item.createTime = _stmt.getLong(createTimeIndex);
                    item.updateTime = _stmt.getLong(updateTimeIndex);
                    item.ledgerId = _stmt.getLong(ledgerIdIndex);
                    // type, loopCount, status and source are narrowed from long to int. The other
                    // integer columns stay long, and amount is read as a double.
                    item.type = (int) _stmt.getLong(typeIndex);
                    item.amount = _stmt.getDouble(amountIndex);
                    item.category = _stmt.getLong(categoryIndex);
                    item.payFrom = _stmt.getLong(payFromIndex);
                    item.payTo = _stmt.getLong(payToIndex);
                    item.createDate = _stmt.getLong(createDateIndex);
                    // loop is still read back even though the WHERE clause forces it to 0 for
                    // every returned row.
                    item.loop = _stmt.getLong(loopIndex);
                    item.loopCreateDate = _stmt.getLong(loopCreateDateIndex);
                    item.loopStartTime = _stmt.getLong(loopStartTimeIndex);
                    item.loopCount = (int) _stmt.getLong(loopCountIndex);
                    // note and noteImg are the only nullable text columns, and a NULL in either
                    // becomes a Java null.
                    item.note = _stmt.isNull(noteIndex) ? null : _stmt.getText(noteIndex);
                    item.noteImg = _stmt.isNull(noteImgIndex) ? null : _stmt.getText(noteImgIndex);
                    item.status = (int) _stmt.getLong(statusIndex);
                    item.source = (int) _stmt.getLong(sourceIndex);
                    list.add(item);
                }
            } finally {
                // The finally block releases the statement whether the mapping succeeds or throws.
                _stmt.close();
            }
            // An empty range gives an empty list, never null.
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
