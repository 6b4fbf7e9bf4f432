package app.entity;

import java.util.ArrayList;

/**
 * Lists one ledger's transactions with loop 0 and status other than -1 whose createDate lies in a
 * closed range, newest first.
 */
public final class TransactionRangeQuery implements ai.b_2 {

  public final long ledgerId;
  public final long startTime;
  public final long endTime;

  /**
   * startTime and endTime are both long, so swapping them compiles. It then returns no rows
   * whenever startTime is greater than endTime.
   */
  public TransactionRangeQuery(long ledgerId, long startTime, long endTime) {
    this.ledgerId = ledgerId;
    this.startTime = startTime;
    this.endTime = endTime;
  }

  @Override
  public final Object invoke(Object driver) {
    try {
      final long _ledgerId = ledgerId, _startTime = startTime, _endTime = endTime;
      // BETWEEN includes both ends. With startTime 100 and endTime 200, rows dated 100 and 200 are
      // both returned.
      final m2.c_2 _stmt_ = ((m2.a_2)driver).u("SELECT * FROM trans WHERE ledgerId = ? AND status != -1 AND loop == 0 AND (createDate BETWEEN ? AND ?) ORDER BY createDate DESC");
      try {
        // Bind order must follow the order of the ? marks in the SQL: ledger, then range start,
        // then range end.
        _stmt_.b(1, _ledgerId);
        _stmt_.b(2, _startTime);
        _stmt_.b(3, _endTime);
        final int _idx_createTime = y3.a_2.q(_stmt_, "createTime");
        final int _idx_updateTime = y3.a_2.q(_stmt_, "updateTime");
        final int _idx_ledgerId = y3.a_2.q(_stmt_, "ledgerId");
        final int _idx_type = y3.a_2.q(_stmt_, "type");
        final int _idx_amount = y3.a_2.q(_stmt_, "amount");
        final int _idx_category = y3.a_2.q(_stmt_, "category");
        final int _idx_payFrom = y3.a_2.q(_stmt_, "payFrom");
        final int _idx_payTo = y3.a_2.q(_stmt_, "payTo");
        final int _idx_createDate = y3.a_2.q(_stmt_, "createDate");
        final int _idx_loop = y3.a_2.q(_stmt_, "loop");
        final int _idx_loopCreateDate = y3.a_2.q(_stmt_, "loopCreateDate");
        final int _idx_loopStartTime = y3.a_2.q(_stmt_, "loopStartTime");
        final int _idx_loopCount = y3.a_2.q(_stmt_, "loopCount");
        final int _idx_note = y3.a_2.q(_stmt_, "note");
        final int _idx_noteImg = y3.a_2.q(_stmt_, "noteImg");
        final int _idx_status = y3.a_2.q(_stmt_, "status");
        final int _idx_source = y3.a_2.q(_stmt_, "source");
        // Empty, never null, when no row matches.
        final ArrayList<TransEntity> _result = new ArrayList<>();
        while (_stmt_.q0()) {
          final TransEntity _item;
          _item = new TransEntity();
          _item.a = _stmt_.getLong(_idx_createTime);
          _item.b = _stmt_.getLong(_idx_updateTime);
          _item.c = _stmt_.getLong(_idx_ledgerId);
          _item.d = (int)_stmt_.getLong(_idx_type);
          _item.e = _stmt_.getDouble(_idx_amount);
          _item.f = _stmt_.getLong(_idx_category);
          _item.g = _stmt_.getLong(_idx_payFrom);
          _item.h = _stmt_.getLong(_idx_payTo);
          _item.i = _stmt_.getLong(_idx_createDate);
          _item.j = _stmt_.getLong(_idx_loop);
          _item.k = _stmt_.getLong(_idx_loopCreateDate);
          _item.l = _stmt_.getLong(_idx_loopStartTime);
          _item.m = (int)_stmt_.getLong(_idx_loopCount);
          _item.n = _stmt_.isNull(_idx_note) ? null : _stmt_.h0(_idx_note);
          _item.o = _stmt_.isNull(_idx_noteImg) ? null : _stmt_.h0(_idx_noteImg);
          _item.p = (int)_stmt_.getLong(_idx_status);
          _item.q = (int)_stmt_.getLong(_idx_source);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closed whether the loop completes or a read throws.
        _stmt_.close();
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // rethrows checked exceptions from the statement unchanged
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes this cast unchecked, so the original Throwable leaves unwrapped.
    throw (T) thrown;
  }
}
