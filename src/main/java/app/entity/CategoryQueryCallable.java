/*
 * Runs the category-by-type query that DaoRegistry.getCategoryByType builds and maps each row to a
 * CategoryEntity. The SQL text is passed in because its IN list has one placeholder per requested
 * type, so its length varies from call to call. typeIds must be the same array used to size that
 * list, or the bind indices and placeholders no longer line up. The statement lives only for one
 * invoke call.
 */
package app.entity;

import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class CategoryQueryCallable implements Function1 {
   
   public final int[] typeIds;
   public final long ledgerId;
   public final String sql;

    public CategoryQueryCallable(String sql, long ledgerId, int[] typeIds) {
        this.sql = sql;
        this.ledgerId = ledgerId;
        this.typeIds = typeIds;
    }

    @Override
    public final Object invoke(Object _connection) {
        try {
            final SQLiteConnection _db = (SQLiteConnection) _connection;
            final SQLiteStatement _stmt = _db.prepare(sql);
            ArrayList<CategoryEntity> list;
            try {
                // Placeholder 1 is always the ledger id, the first ? in the WHERE clause.
                _stmt.bindLong(1, ledgerId);
                // The type ids follow the ledger id
                int index = 2;
                // A null array was given a single placeholder by the caller, so exactly one NULL
                // is bound there; type IN (NULL) is never true in SQL, so the query returns an
                // empty list.
                if (typeIds == null) {
                    _stmt.bindNull(2);
                } else {
                    // Example: typeIds {0, 1} fills placeholders 2 and 3, matching the two
                    // placeholders appended for a two-element array.
                    for (int typeId : typeIds) {
                        _stmt.bindLong(index, typeId);
                        index++;
                    }
                }
                // Each index is looked up by column name in the SELECT * result; any missing
                // column throws before a row is read.
                int createTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
                int updateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
                int ledgerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ledgerId");
                int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                int iconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon");
                int iconTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconType");
                int iconColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconColor");
                int usedTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usedTime");
                // The column is spelled Level1Id while the field is level1Id, so the lookup must
                // keep the column's spelling.
                int level1IdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Level1Id");
                int positionL1Index = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionL1");
                int positionL2Index = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionL2");
                int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                list = new ArrayList<>();
                while (_stmt.step()) {
                    CategoryEntity item = new CategoryEntity();
                    item.createTime = _stmt.getLong(createTimeIndex);
                    item.updateTime = _stmt.getLong(updateTimeIndex);
                    item.ledgerId = _stmt.getLong(ledgerIdIndex);
                    item.name = _stmt.isNull(nameIndex) ? null : _stmt.getText(nameIndex);
                    // name, icon and iconColor are the nullable text columns; isNull is checked
                    // first so a SQL NULL maps to a Java null.
                    item.icon = _stmt.isNull(iconIndex) ? null : _stmt.getText(iconIndex);
                    item.iconType = (int) _stmt.getLong(iconTypeIndex);
                    item.iconColor = _stmt.isNull(iconColorIndex) ? null : _stmt.getText(iconColorIndex);
                    item.usedTime = _stmt.getLong(usedTimeIndex);
                    item.level1Id = _stmt.getLong(level1IdIndex);
                    // positionL1, positionL2, type, status and iconType are narrowed from long to
                    // int.
                    item.positionL1 = (int) _stmt.getLong(positionL1Index);
                    item.positionL2 = (int) _stmt.getLong(positionL2Index);
                    item.type = (int) _stmt.getLong(typeIndex);
                    item.status = (int) _stmt.getLong(statusIndex);
                    list.add(item);
                }
            } finally {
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
