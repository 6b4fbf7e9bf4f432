/*
 * Runs the transactions-by-category query that DaoRegistry.getTransByDateWithCategory builds and
 * maps each row to a TransEntity. The SQL is passed in because its IN list has idCount
 * placeholders, followed by the two date placeholders. ids, idCount and the SQL must all come from
 * the same call, or the indices stop lining up. The statement is prepared, bound, stepped and
 * closed within one invoke call.
 */
package app.entity;

import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class TransQueryCallable implements Function1 {
   
   /**
    * May be null or may contain null elements; either case binds SQL NULL, and a NULL placeholder
    * in the IN list matches no row.
    */
   public final Long[] ids;
   public final String sql;
   /**
    * Equals ids.length, or 1 when ids is null. It alone fixes where the dates are bound, whatever
    * number of ids the loop actually bound.
    */
   public final int idCount;
   public final long start;
   public final long end;

    public TransQueryCallable(String sql, Long[] ids, int idCount, long start, long end) {
        this.sql = sql;
        this.ids = ids;
        this.idCount = idCount;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object _connection) {
        try {
            final SQLiteConnection _db = (SQLiteConnection) _connection;
            final SQLiteStatement _stmt = _db.prepare(sql);
            ArrayList<TransEntity> list;
            try {
                // Example: ids {7, 9} with idCount 2 binds 7 at 1, 9 at 2, start at 3 and end at
                // 4. With ids null, NULL goes to 1 and the dates go to 2 and 3.
                int index = 1;
                if (ids == null) {
                    _stmt.bindNull(1);
                } else {
                    for (Long id : ids) {
                        // A null element keeps its slot, so the later ids and the date positions
                        // do not shift.
                        if (id == null) {
                            _stmt.bindNull(index);
                        } else {
                            _stmt.bindLong(index, id);
                        }
                        index++;
                    }
                }
                // The date range follows the id placeholders
                _stmt.bindLong(idCount + 1, start);
                // BETWEEN includes both ends, so rows whose createDate equals start or end are
                // returned.
                _stmt.bindLong(idCount + 2, end);
                // Columns are found by name in the SELECT * result, and a missing column throws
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
                    // type, loopCount, status and source are narrowed from long to int, and amount
                    // is read as a double.
                    item.type = (int) _stmt.getLong(typeIndex);
                    item.amount = _stmt.getDouble(amountIndex);
                    item.category = _stmt.getLong(categoryIndex);
                    item.payFrom = _stmt.getLong(payFromIndex);
                    item.payTo = _stmt.getLong(payToIndex);
                    item.createDate = _stmt.getLong(createDateIndex);
                    item.loop = _stmt.getLong(loopIndex);
                    item.loopCreateDate = _stmt.getLong(loopCreateDateIndex);
                    item.loopStartTime = _stmt.getLong(loopStartTimeIndex);
                    item.loopCount = (int) _stmt.getLong(loopCountIndex);
                    // note and noteImg are checked with isNull, so a SQL NULL maps to a Java null.
                    item.note = _stmt.isNull(noteIndex) ? null : _stmt.getText(noteIndex);
                    item.noteImg = _stmt.isNull(noteImgIndex) ? null : _stmt.getText(noteImgIndex);
                    item.status = (int) _stmt.getLong(statusIndex);
                    item.source = (int) _stmt.getLong(sourceIndex);
                    list.add(item);
                }
            } finally {
                // Closing in finally releases the statement whether binding, lookup or stepping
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
