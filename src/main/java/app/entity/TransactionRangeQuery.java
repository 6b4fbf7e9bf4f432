/*
 * Lists the transactions of one ledger whose createDate falls within an inclusive range, skipping
 * rows with status -1 and keeping only rows whose loop is 0, newest createDate first. The three
 * constructor values are bound as the query's parameters when invoke runs with a SQLite
 * connection. Each row is mapped to a TransEntity, and the statement is closed before the list is
 * returned or any failure is rethrown with its original type.
 */
package app.entity;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class TransactionRangeQuery implements Function1 {

  public final long ledgerId;
  /**
   * Lower bound for createDate, inclusive.
   */
  public final long startTime;
  /**
   * Upper bound for createDate, inclusive. If it is below startTime, BETWEEN matches nothing and
   * an empty list comes back.
   */
  public final long endTime;

  public TransactionRangeQuery(long ledgerId, long startTime, long endTime) {
    this.ledgerId = ledgerId;
    this.startTime = startTime;
    this.endTime = endTime;
  }

  @Override
  public final Object invoke(Object driver) {
    try {
      // Copied into locals before binding; because the fields are final, these are the values
      // given to the constructor.
      final long _ledgerId = ledgerId, _startTime = startTime, _endTime = endTime;
      // BETWEEN includes both ends: with startTime 100 and endTime 200, rows with createDate 100,
      // 150 and 200 are returned, while rows with 99 or 201 are not.
      final SQLiteStatement _stmt_ = ((SQLiteConnection)driver).prepare("SELECT * FROM trans WHERE ledgerId = ? AND status != -1 AND loop == 0 AND (createDate BETWEEN ? AND ?) ORDER BY createDate DESC");
      try {
        // The bind order follows the placeholders: 1 is the ledger id, 2 the start and 3 the end.
        _stmt_.bindLong(1, _ledgerId);
        _stmt_.bindLong(2, _startTime);
        _stmt_.bindLong(3, _endTime);
        final int _idx_createTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "createTime");
        final int _idx_updateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "updateTime");
        final int _idx_ledgerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "ledgerId");
        final int _idx_type = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "type");
        final int _idx_amount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "amount");
        final int _idx_category = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "category");
        final int _idx_payFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "payFrom");
        final int _idx_payTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "payTo");
        final int _idx_createDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "createDate");
        final int _idx_loop = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "loop");
        final int _idx_loopCreateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "loopCreateDate");
        final int _idx_loopStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "loopStartTime");
        final int _idx_loopCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "loopCount");
        final int _idx_note = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "note");
        final int _idx_noteImg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "noteImg");
        final int _idx_status = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "status");
        final int _idx_source = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "source");
        // Starts empty, so a range with no matching rows returns an empty list rather than null.
        final ArrayList<TransEntity> _result = new ArrayList<>();
        while (_stmt_.step()) {
          final TransEntity _item;
          _item = new TransEntity();
          _item.createTime = _stmt_.getLong(_idx_createTime);
          _item.updateTime = _stmt_.getLong(_idx_updateTime);
          _item.ledgerId = _stmt_.getLong(_idx_ledgerId);
          _item.type = (int)_stmt_.getLong(_idx_type);
          _item.amount = _stmt_.getDouble(_idx_amount);
          _item.category = _stmt_.getLong(_idx_category);
          _item.payFrom = _stmt_.getLong(_idx_payFrom);
          _item.payTo = _stmt_.getLong(_idx_payTo);
          _item.createDate = _stmt_.getLong(_idx_createDate);
          _item.loop = _stmt_.getLong(_idx_loop);
          _item.loopCreateDate = _stmt_.getLong(_idx_loopCreateDate);
          _item.loopStartTime = _stmt_.getLong(_idx_loopStartTime);
          _item.loopCount = (int)_stmt_.getLong(_idx_loopCount);
          // note and noteImg keep SQL NULL as Java null; the numeric columns are read without a
          // null check.
          _item.note = _stmt_.isNull(_idx_note) ? null : _stmt_.getText(_idx_note);
          _item.noteImg = _stmt_.isNull(_idx_noteImg) ? null : _stmt_.getText(_idx_noteImg);
          _item.status = (int)_stmt_.getLong(_idx_status);
          _item.source = (int)_stmt_.getLong(_idx_source);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closes the statement on the return path and on any failure inside the loop.
        _stmt_.close();
      }
    } catch (Throwable e) {
      // Any throwable, including a failed prepare, leaves through sneakyThrow with its original
      // type.
      throw sneakyThrow(e);
    }
  }

  // rethrows checked exceptions from the statement unchanged
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes the cast a no-op, and T is inferred as RuntimeException at the call site, so
    // invoke compiles without a throws clause while still throwing the original object.
    throw (T) thrown;
  }
}
