package app.entity;

import app.ui.util.AdStats;
import callback.DbAction;
import java.util.ArrayList;
import storage.SqlDatabase;
import storage.SqlStatement;

/**
 * Runs caller-supplied SQL whose id placeholders come first, then a start and an end bound. Each
 * row is mapped to a TransEntity.
 */
public final class TransQueryCallable implements DbAction {
   
   public final Long[] ids;
   public final String sql;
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
            final SqlDatabase _db = (SqlDatabase) _connection;
            final SqlStatement _stmt = _db.prepare(sql);
            ArrayList<TransEntity> list;
            try {
                int index = 1;
                // A null array still puts NULL in slot 1, so idCount should then be 1 and the
                // dates go to slots 2 and 3. Otherwise, three ids fill slots 1 to 3, start goes to
                // 4 and end to 5. idCount, not ids.length, picks the date slots, so the two must
                // agree.
                if (ids == null) {
                    _stmt.bindNull(1);
                } else {
                    for (Long id : ids) {
                        // Null elements are bound as NULL rather than skipped, so every later id
                        // keeps its slot.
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
                _stmt.bindLong(idCount + 2, end);
                // Column positions are looked up once by name before stepping, not per row, so the
                // query's column order does not matter.
                int createTimeIndex = AdStats.columnIndex(_stmt, "createTime");
                int updateTimeIndex = AdStats.columnIndex(_stmt, "updateTime");
                int ledgerIdIndex = AdStats.columnIndex(_stmt, "ledgerId");
                int typeIndex = AdStats.columnIndex(_stmt, "type");
                int amountIndex = AdStats.columnIndex(_stmt, "amount");
                int categoryIndex = AdStats.columnIndex(_stmt, "category");
                int payFromIndex = AdStats.columnIndex(_stmt, "payFrom");
                int payToIndex = AdStats.columnIndex(_stmt, "payTo");
                int createDateIndex = AdStats.columnIndex(_stmt, "createDate");
                int loopIndex = AdStats.columnIndex(_stmt, "loop");
                int loopCreateDateIndex = AdStats.columnIndex(_stmt, "loopCreateDate");
                int loopStartTimeIndex = AdStats.columnIndex(_stmt, "loopStartTime");
                int loopCountIndex = AdStats.columnIndex(_stmt, "loopCount");
                int noteIndex = AdStats.columnIndex(_stmt, "note");
                int noteImgIndex = AdStats.columnIndex(_stmt, "noteImg");
                int statusIndex = AdStats.columnIndex(_stmt, "status");
                int sourceIndex = AdStats.columnIndex(_stmt, "source");
                list = new ArrayList<>();
                while (_stmt.step()) {
                    TransEntity item = new TransEntity();
                    item.createTime = _stmt.getLong(createTimeIndex);
                    item.updateTime = _stmt.getLong(updateTimeIndex);
                    item.ledgerId = _stmt.getLong(ledgerIdIndex);
                    // The int fields are narrowed by cast, which keeps only the low 32 bits of
                    // larger stored values.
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
                    item.note = _stmt.isNull(noteIndex) ? null : _stmt.getText(noteIndex);
                    item.noteImg = _stmt.isNull(noteImgIndex) ? null : _stmt.getText(noteImgIndex);
                    item.status = (int) _stmt.getLong(statusIndex);
                    item.source = (int) _stmt.getLong(sourceIndex);
                    list.add(item);
                }
            } finally {
                _stmt.close();
            }
            // No matching rows gives an empty list, never null.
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
