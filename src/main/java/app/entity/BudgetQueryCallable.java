package app.entity;

import app.ui.util.AdStats;
import callback.DbAction;
import java.util.ArrayList;
import storage.SqlDatabase;
import storage.SqlStatement;

/**
 * Lists one ledger's budgets that have the given status, newest createTime first.
 */
public final class BudgetQueryCallable implements DbAction {
   
   public final int status;
   public final long ledgerId;

    public BudgetQueryCallable(long ledgerId, int status) {
        this.ledgerId = ledgerId;
        this.status = status;
    }

    @Override
    public final Object invoke(Object _connection) {
        try {
            final SqlDatabase _db = (SqlDatabase) _connection;
            final SqlStatement _stmt = _db
                    .prepare("SELECT * FROM budget WHERE (ledgerId = ? AND status = ?) ORDER BY createTime DESC");
            ArrayList<BudgetEntity> list;
            try {
                // Bind order follows the placeholders: ledger id first, then status.
                _stmt.bindLong(1, ledgerId);
                _stmt.bindLong(2, status);
                // Column positions are resolved once by name, before the row loop.
                int createTimeIndex = AdStats.columnIndex(_stmt, "createTime");
                int updateTimeIndex = AdStats.columnIndex(_stmt, "updateTime");
                int ledgerIdIndex = AdStats.columnIndex(_stmt, "ledgerId");
                int nameIndex = AdStats.columnIndex(_stmt, "name");
                int amountIndex = AdStats.columnIndex(_stmt, "amount");
                int startDateIndex = AdStats.columnIndex(_stmt, "startDate");
                int endDateIndex = AdStats.columnIndex(_stmt, "endDate");
                int categoryIndex = AdStats.columnIndex(_stmt, "category");
                int statusIndex = AdStats.columnIndex(_stmt, "status");
                int sourceIndex = AdStats.columnIndex(_stmt, "source");
                list = new ArrayList<>();
                while (_stmt.step()) {
                    BudgetEntity item = new BudgetEntity();
                    item.createTime = _stmt.getLong(createTimeIndex);
                    item.updateTime = _stmt.getLong(updateTimeIndex);
                    item.ledgerId = _stmt.getLong(ledgerIdIndex);
                    // name is the only text column here. A stored NULL stays null and is not read
                    // as text.
                    item.name = _stmt.isNull(nameIndex) ? null : _stmt.getText(nameIndex);
                    item.amount = _stmt.getDouble(amountIndex);
                    item.startDate = _stmt.getLong(startDateIndex);
                    item.endDate = _stmt.getLong(endDateIndex);
                    item.category = _stmt.getLong(categoryIndex);
                    item.status = (int) _stmt.getLong(statusIndex);
                    item.source = (int) _stmt.getLong(sourceIndex);
                    list.add(item);
                }
            } finally {
                _stmt.close();
            }
            // No matching budgets gives an empty list, never null.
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
