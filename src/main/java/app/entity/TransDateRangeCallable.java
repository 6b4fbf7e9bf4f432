package app.entity;

import app.ui.util.AdStats;
import callback.DbAction;
import java.util.ArrayList;
import storage.SqlDatabase;
import storage.SqlStatement;

/**
 * Lists trans rows in a createDate window, skipping status -1 and every row whose loop is not 0.
 * Newest createDate comes first.
 */
public final class TransDateRangeCallable implements DbAction {
   
   public final long endDate;
   public final long startDate;

    public TransDateRangeCallable(long startDate, long endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final Object invoke(Object _connection) {
        try {
            final SqlDatabase _db = (SqlDatabase) _connection;
            // BETWEEN includes both ends, so start 100 and end 200 return rows dated 100 and 200.
            // A start above the end matches nothing.
            final SqlStatement _stmt = _db
                    .prepare("SELECT * FROM trans WHERE status !=-1 AND loop == 0 AND (createDate BETWEEN ? AND ?) ORDER BY createDate DESC");
            ArrayList<TransEntity> list;
            try {
                _stmt.bindLong(1, startDate);
                _stmt.bindLong(2, endDate);
                // Positions are resolved once by name. The row mapping below matches
                // TransQueryCallable field for field, so a new trans column must be added to both.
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
            // An empty window gives an empty list, never null.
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
