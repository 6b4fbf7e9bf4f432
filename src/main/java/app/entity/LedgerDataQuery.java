/*
 * Runs one of nine SELECT statements on a SQLite connection, picked by queryType, and maps the
 * rows to ledger, account, transaction, category or budget entity objects. The single long key is
 * bound as the only parameter: it is matched against createTime for single-row lookups and against
 * ledgerId for list lookups. Single-row cases return the first row or null, and list cases return
 * an ArrayList that is empty when nothing matches. Each case prepares its statement, resolves
 * column indexes by name, steps through the rows and closes the statement in a finally block. Any
 * throwable is rethrown through sneakyThrow.
 */
package app.entity;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class LedgerDataQuery implements Function1 {

  /**
   * Chooses the SELECT that invoke runs. Values 0 to 7 pick the listed cases, and any other value,
   * negative ones included, falls through to the default category list.
   */
  public final int queryType;
  /**
   * Bound as the sole query parameter. It is matched against createTime for queryType 0, 2, 4, 5
   * and 6, and against ledgerId for 1, 3, 7 and the default case.
   */
  public final long key;

  /**
   * Arguments come key first and type second, the reverse of the field order, so new
   * LedgerDataQuery(42L, 1) lists the accounts of ledger 42.
   */
  public LedgerDataQuery(long key, int queryType) {
    this.queryType = queryType;
    this.key = key;
  }

  /**
   * Receives the connection as a plain Object and casts it inside each case, so a value that is
   * not a SQLiteConnection fails with ClassCastException before any statement is prepared. The
   * return type is Object because a case returns one entity, null, or an ArrayList of entities.
   */
  @Override
  public final Object invoke(Object driver) {
    // One try covers every case, so any Throwable, including one thrown by prepare before a
    // statement exists, leaves through sneakyThrow with its original type.
    try {
      switch (queryType) {
        // Only one row is read here, so the ORDER BY only decides which row is taken when several
        // ledgers share the same createTime.
        case 0: {
          // single ledger by createTime
          final long _key_ = key;
          // Prepared outside the inner try, so a failed prepare leaves nothing to close and goes
          // straight to the outer catch.
          final SQLiteStatement _stmt_ = ((SQLiteConnection)driver).prepare("SELECT * FROM ledger WHERE (createTime = ?) ORDER BY createTime DESC");
          try {
            // Placeholders are numbered from 1, so the key fills the single ? in the WHERE clause.
            _stmt_.bindLong(1, _key_);
            // Indexes are looked up by column name once, before stepping, so the mapping does not
            // depend on the column order that SELECT * returns. A missing column throws here,
            // before any row is read.
            final int _idx_createTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "createTime");
            final int _idx_updateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "updateTime");
            final int _idx_priority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "priority");
            final int _idx_name = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "name");
            final int _idx_logo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "logo");
            final int _idx_weekStart = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "weekStart");
            final int _idx_dateFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "dateFormat");
            final int _idx_numFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "numFormat");
            final int _idx_fractionDigits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "fractionDigits");
            final int _idx_country = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "country");
            final int _idx_currencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "currencyCode");
            final int _idx_currencySymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "currencySymbol");
            final int _idx_currencySymbolFull = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "currencySymbolFull");
            final int _idx_vip = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "vip");
            final int _idx_position = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "position");
            final int _idx_status = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "status");
            // Steps to the first row only; any further rows with the same createTime are left
            // unread and dropped when the statement closes.
            if (_stmt_.step()) {
              final LedgerEntity _result = new LedgerEntity();
              _result.createTime = _stmt_.getLong(_idx_createTime);
              _result.updateTime = _stmt_.getLong(_idx_updateTime);
              _result.priority = _stmt_.getLong(_idx_priority);
              // Text columns are checked with isNull first so that a SQL NULL stays a Java null;
              // the numeric columns get no such check.
              _result.name = _stmt_.isNull(_idx_name) ? null : _stmt_.getText(_idx_name);
              _result.logo = _stmt_.isNull(_idx_logo) ? null : _stmt_.getText(_idx_logo);
              // The stored integer is read as a long and narrowed to int for the int fields, which
              // keeps only its low 32 bits.
              _result.weekStart = (int)_stmt_.getLong(_idx_weekStart);
              _result.dateFormat = (int)_stmt_.getLong(_idx_dateFormat);
              _result.numFormat = (int)_stmt_.getLong(_idx_numFormat);
              _result.fractionDigits = (int)_stmt_.getLong(_idx_fractionDigits);
              _result.country = _stmt_.isNull(_idx_country) ? null : _stmt_.getText(_idx_country);
              _result.currencyCode = _stmt_.isNull(_idx_currencyCode) ? null : _stmt_.getText(_idx_currencyCode);
              _result.currencySymbol = _stmt_.isNull(_idx_currencySymbol) ? null : _stmt_.getText(_idx_currencySymbol);
              _result.currencySymbolFull = _stmt_.isNull(_idx_currencySymbolFull) ? null : _stmt_.getText(_idx_currencySymbolFull);
              // The flag is stored as an integer and narrowed to int before the comparison: 0
              // gives false, and any other value, such as 1, gives true.
              _result.vip = (int)_stmt_.getLong(_idx_vip) != 0;
              _result.position = (int)_stmt_.getLong(_idx_position);
              _result.status = (int)_stmt_.getLong(_idx_status);
              return _result;
            } else {
              // When no row matches, the method returns null rather than an empty entity, so
              // callers must check for null.
              return null;
            }
          } finally {
            // Runs on every exit, both after the return value is built and when a read throws, so
            // the statement is closed before the result or the exception leaves the case.
            _stmt_.close();
          }
        }
        // Unlike the single lookups, this case returns every matching account, oldest createTime
        // first.
        case 1: {
          // accounts of a ledger
          final long _key_ = key;
          // Here the key is a ledger id, not a createTime.
          final SQLiteStatement _stmt_ = ((SQLiteConnection)driver).prepare("SELECT * FROM account WHERE (ledgerId = ?) ORDER BY createTime ASC");
          try {
            _stmt_.bindLong(1, _key_);
            final int _idx_createTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "createTime");
            final int _idx_updateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "updateTime");
            final int _idx_ledgerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "ledgerId");
            final int _idx_name = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "name");
            final int _idx_icon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "icon");
            final int _idx_iconType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "iconType");
            final int _idx_balance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "balance");
            final int _idx_owed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "owed");
            final int _idx_remain = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "remain");
            final int _idx_type = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "type");
            final int _idx_status = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "status");
            final int _idx_vip = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "vip");
            // The list is created before stepping, so a ledger with no accounts yields an empty
            // list, never null.
            final ArrayList<AccountEntity> _result = new ArrayList<>();
            // Each step advances to the next row until none remain. One AccountEntity is built and
            // appended per row, which keeps the ascending createTime order.
            while (_stmt_.step()) {
              final AccountEntity _item;
              _item = new AccountEntity();
              _item.createTime = _stmt_.getLong(_idx_createTime);
              _item.updateTime = _stmt_.getLong(_idx_updateTime);
              _item.ledgerId = _stmt_.getLong(_idx_ledgerId);
              _item.name = _stmt_.isNull(_idx_name) ? null : _stmt_.getText(_idx_name);
              _item.icon = _stmt_.isNull(_idx_icon) ? null : _stmt_.getText(_idx_icon);
              _item.iconType = (int)_stmt_.getLong(_idx_iconType);
              // The balance, owed and remain columns are read as doubles.
              _item.balance = _stmt_.getDouble(_idx_balance);
              _item.owed = _stmt_.getDouble(_idx_owed);
              _item.remain = _stmt_.getDouble(_idx_remain);
              _item.type = (int)_stmt_.getLong(_idx_type);
              _item.status = (int)_stmt_.getLong(_idx_status);
              _item.vip = (int)_stmt_.getLong(_idx_vip) != 0;
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closes the statement whether the loop finishes or a column read throws.
            _stmt_.close();
          }
        }
        // Matches on createTime but orders by createDate; the ordering only picks which row is
        // first when several share the key.
        case 2: {
          // single transaction by createTime
          final long _key_ = key;
          final SQLiteStatement _stmt_ = ((SQLiteConnection)driver).prepare("SELECT * FROM trans WHERE (createTime = ?) ORDER BY createDate DESC");
          try {
            _stmt_.bindLong(1, _key_);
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
            // step returns false when no transaction has this createTime, which leads to the null
            // branch.
            if (_stmt_.step()) {
              final TransEntity _result = new TransEntity();
              _result.createTime = _stmt_.getLong(_idx_createTime);
              _result.updateTime = _stmt_.getLong(_idx_updateTime);
              _result.ledgerId = _stmt_.getLong(_idx_ledgerId);
              _result.type = (int)_stmt_.getLong(_idx_type);
              _result.amount = _stmt_.getDouble(_idx_amount);
              // category, payFrom and payTo are copied as raw longs; no join resolves them to
              // other rows here.
              _result.category = _stmt_.getLong(_idx_category);
              _result.payFrom = _stmt_.getLong(_idx_payFrom);
              _result.payTo = _stmt_.getLong(_idx_payTo);
              _result.createDate = _stmt_.getLong(_idx_createDate);
              _result.loop = _stmt_.getLong(_idx_loop);
              _result.loopCreateDate = _stmt_.getLong(_idx_loopCreateDate);
              _result.loopStartTime = _stmt_.getLong(_idx_loopStartTime);
              // loopCount is narrowed to int, while the other loop columns stay long.
              _result.loopCount = (int)_stmt_.getLong(_idx_loopCount);
              _result.note = _stmt_.isNull(_idx_note) ? null : _stmt_.getText(_idx_note);
              _result.noteImg = _stmt_.isNull(_idx_noteImg) ? null : _stmt_.getText(_idx_noteImg);
              _result.status = (int)_stmt_.getLong(_idx_status);
              _result.source = (int)_stmt_.getLong(_idx_source);
              return _result;
            } else {
              return null;
            }
          } finally {
            // Runs on both the entity return and the null return.
            _stmt_.close();
          }
        }
        // The query drops rows with status -1 and keeps only rows whose loop is zero. A row whose
        // loop or status is NULL fails the comparison and is excluded as well.
        case 3: {
          // transactions of a ledger with loop == 0
          final long _key_ = key;
          // Newest createDate comes first; the query gives no tiebreak for rows with the same
          // createDate.
          final SQLiteStatement _stmt_ = ((SQLiteConnection)driver).prepare("SELECT * FROM trans WHERE (ledgerId = ? AND status != -1 AND loop == 0) ORDER BY createDate DESC");
          try {
            _stmt_.bindLong(1, _key_);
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
            // If the ledger has no qualifying rows, the caller receives this list empty rather
            // than null.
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
              _item.note = _stmt_.isNull(_idx_note) ? null : _stmt_.getText(_idx_note);
              _item.noteImg = _stmt_.isNull(_idx_noteImg) ? null : _stmt_.getText(_idx_noteImg);
              _item.status = (int)_stmt_.getLong(_idx_status);
              _item.source = (int)_stmt_.getLong(_idx_source);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt_.close();
          }
        }
        // Uses the same account columns and mapping as case 1, but matches on createTime and stops
        // after the first row.
        case 4: {
          // single account by createTime
          final long _key_ = key;
          final SQLiteStatement _stmt_ = ((SQLiteConnection)driver).prepare("SELECT * FROM account WHERE (createTime = ?) ORDER BY createTime ASC");
          try {
            _stmt_.bindLong(1, _key_);
            final int _idx_createTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "createTime");
            final int _idx_updateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "updateTime");
            final int _idx_ledgerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "ledgerId");
            final int _idx_name = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "name");
            final int _idx_icon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "icon");
            final int _idx_iconType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "iconType");
            final int _idx_balance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "balance");
            final int _idx_owed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "owed");
            final int _idx_remain = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "remain");
            final int _idx_type = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "type");
            final int _idx_status = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "status");
            final int _idx_vip = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "vip");
            // Returns the first match only; with no match the method returns null.
            if (_stmt_.step()) {
              final AccountEntity _result = new AccountEntity();
              _result.createTime = _stmt_.getLong(_idx_createTime);
              _result.updateTime = _stmt_.getLong(_idx_updateTime);
              _result.ledgerId = _stmt_.getLong(_idx_ledgerId);
              _result.name = _stmt_.isNull(_idx_name) ? null : _stmt_.getText(_idx_name);
              _result.icon = _stmt_.isNull(_idx_icon) ? null : _stmt_.getText(_idx_icon);
              _result.iconType = (int)_stmt_.getLong(_idx_iconType);
              _result.balance = _stmt_.getDouble(_idx_balance);
              _result.owed = _stmt_.getDouble(_idx_owed);
              _result.remain = _stmt_.getDouble(_idx_remain);
              _result.type = (int)_stmt_.getLong(_idx_type);
              _result.status = (int)_stmt_.getLong(_idx_status);
              _result.vip = (int)_stmt_.getLong(_idx_vip) != 0;
              return _result;
            } else {
              return null;
            }
          } finally {
            _stmt_.close();
          }
        }
        // This case and the default case share the same thirteen-column category mapping.
        case 5: {
          // single category by createTime
          final long _key_ = key;
          final SQLiteStatement _stmt_ = ((SQLiteConnection)driver).prepare("SELECT * FROM category WHERE (createTime = ?) ORDER BY createTime ASC");
          try {
            _stmt_.bindLong(1, _key_);
            final int _idx_createTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "createTime");
            final int _idx_updateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "updateTime");
            final int _idx_ledgerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "ledgerId");
            final int _idx_name = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "name");
            final int _idx_icon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "icon");
            final int _idx_iconType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "iconType");
            final int _idx_iconColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "iconColor");
            final int _idx_usedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "usedTime");
            // The column is looked up under the name Level1Id and its value is stored in the
            // level1Id field.
            final int _idx_Level1Id = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "Level1Id");
            final int _idx_positionL1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "positionL1");
            final int _idx_positionL2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "positionL2");
            final int _idx_type = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "type");
            final int _idx_status = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "status");
            if (_stmt_.step()) {
              final CategoryEntity _result = new CategoryEntity();
              _result.createTime = _stmt_.getLong(_idx_createTime);
              _result.updateTime = _stmt_.getLong(_idx_updateTime);
              _result.ledgerId = _stmt_.getLong(_idx_ledgerId);
              _result.name = _stmt_.isNull(_idx_name) ? null : _stmt_.getText(_idx_name);
              _result.icon = _stmt_.isNull(_idx_icon) ? null : _stmt_.getText(_idx_icon);
              _result.iconType = (int)_stmt_.getLong(_idx_iconType);
              // iconColor is text and may be null, unlike iconType, which is read as an int.
              _result.iconColor = _stmt_.isNull(_idx_iconColor) ? null : _stmt_.getText(_idx_iconColor);
              _result.usedTime = _stmt_.getLong(_idx_usedTime);
              _result.level1Id = _stmt_.getLong(_idx_Level1Id);
              _result.positionL1 = (int)_stmt_.getLong(_idx_positionL1);
              _result.positionL2 = (int)_stmt_.getLong(_idx_positionL2);
              _result.type = (int)_stmt_.getLong(_idx_type);
              _result.status = (int)_stmt_.getLong(_idx_status);
              return _result;
            } else {
              return null;
            }
          } finally {
            _stmt_.close();
          }
        }
        // Only the first row is mapped, so the DESC ordering only matters when several budgets
        // share the key.
        case 6: {
          // single budget by createTime
          final long _key_ = key;
          final SQLiteStatement _stmt_ = ((SQLiteConnection)driver).prepare("SELECT * FROM budget WHERE (createTime = ?) ORDER BY createTime DESC");
          try {
            _stmt_.bindLong(1, _key_);
            final int _idx_createTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "createTime");
            final int _idx_updateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "updateTime");
            final int _idx_ledgerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "ledgerId");
            final int _idx_name = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "name");
            final int _idx_amount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "amount");
            final int _idx_startDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "startDate");
            final int _idx_endDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "endDate");
            final int _idx_category = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "category");
            final int _idx_status = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "status");
            final int _idx_source = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "source");
            if (_stmt_.step()) {
              final BudgetEntity _result = new BudgetEntity();
              _result.createTime = _stmt_.getLong(_idx_createTime);
              _result.updateTime = _stmt_.getLong(_idx_updateTime);
              _result.ledgerId = _stmt_.getLong(_idx_ledgerId);
              _result.name = _stmt_.isNull(_idx_name) ? null : _stmt_.getText(_idx_name);
              // amount is read as a double, while startDate and endDate stay longs.
              _result.amount = _stmt_.getDouble(_idx_amount);
              _result.startDate = _stmt_.getLong(_idx_startDate);
              _result.endDate = _stmt_.getLong(_idx_endDate);
              _result.category = _stmt_.getLong(_idx_category);
              _result.status = (int)_stmt_.getLong(_idx_status);
              _result.source = (int)_stmt_.getLong(_idx_source);
              return _result;
            } else {
              // Returns null when no budget has this createTime.
              return null;
            }
          } finally {
            _stmt_.close();
          }
        }
        // Counterpart of case 3, with the same ledger and status filter, but loop != 0 keeps the
        // rows that case 3 leaves out. For a ledger with rows whose loop is 0, 0 and 3, case 3
        // returns two rows and this case returns one; a row with a NULL loop appears in neither.
        case 7: {
          // transactions of a ledger with loop != 0
          final long _key_ = key;
          final SQLiteStatement _stmt_ = ((SQLiteConnection)driver).prepare("SELECT * FROM trans WHERE (ledgerId = ? AND status != -1 AND loop != 0) ORDER BY createDate DESC");
          try {
            _stmt_.bindLong(1, _key_);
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
            // The caller gets an empty ArrayList when nothing matches.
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
              _item.note = _stmt_.isNull(_idx_note) ? null : _stmt_.getText(_idx_note);
              _item.noteImg = _stmt_.isNull(_idx_noteImg) ? null : _stmt_.getText(_idx_noteImg);
              _item.status = (int)_stmt_.getLong(_idx_status);
              _item.source = (int)_stmt_.getLong(_idx_source);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closes the statement on every exit from this case.
            _stmt_.close();
          }
        }
        // Reached for every queryType outside 0 to 7, so 8, 100 and -1 all list the categories of
        // the ledger named by key.
        default: {
          // categories of a ledger
          final long _key_ = key;
          // Ascending createTime puts the oldest category first in the list.
          final SQLiteStatement _stmt_ = ((SQLiteConnection)driver).prepare("SELECT * FROM category WHERE (ledgerId = ?) ORDER BY createTime ASC");
          try {
            _stmt_.bindLong(1, _key_);
            final int _idx_createTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "createTime");
            final int _idx_updateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "updateTime");
            final int _idx_ledgerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "ledgerId");
            final int _idx_name = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "name");
            final int _idx_icon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "icon");
            final int _idx_iconType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "iconType");
            final int _idx_iconColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "iconColor");
            final int _idx_usedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "usedTime");
            final int _idx_Level1Id = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "Level1Id");
            final int _idx_positionL1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "positionL1");
            final int _idx_positionL2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "positionL2");
            final int _idx_type = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "type");
            final int _idx_status = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_, "status");
            // Returned empty when the ledger has no categories.
            final ArrayList<CategoryEntity> _result = new ArrayList<>();
            while (_stmt_.step()) {
              final CategoryEntity _item;
              _item = new CategoryEntity();
              _item.createTime = _stmt_.getLong(_idx_createTime);
              _item.updateTime = _stmt_.getLong(_idx_updateTime);
              _item.ledgerId = _stmt_.getLong(_idx_ledgerId);
              _item.name = _stmt_.isNull(_idx_name) ? null : _stmt_.getText(_idx_name);
              _item.icon = _stmt_.isNull(_idx_icon) ? null : _stmt_.getText(_idx_icon);
              _item.iconType = (int)_stmt_.getLong(_idx_iconType);
              _item.iconColor = _stmt_.isNull(_idx_iconColor) ? null : _stmt_.getText(_idx_iconColor);
              _item.usedTime = _stmt_.getLong(_idx_usedTime);
              _item.level1Id = _stmt_.getLong(_idx_Level1Id);
              _item.positionL1 = (int)_stmt_.getLong(_idx_positionL1);
              _item.positionL2 = (int)_stmt_.getLong(_idx_positionL2);
              _item.type = (int)_stmt_.getLong(_idx_type);
              _item.status = (int)_stmt_.getLong(_idx_status);
              _result.add(_item);
            }
            // The loop exits once step returns false after the last row, and the filled list is
            // returned.
            return _result;
          } finally {
            _stmt_.close();
          }
        }
      }
    } catch (Throwable e) {
      // The caller sees the original exception type rather than a wrapper. The throw keyword only
      // satisfies the compiler, since sneakyThrow never returns normally.
      throw sneakyThrow(e);
    }
  }

  // rethrows checked exceptions from the statement unchanged
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // At the call site T is inferred as RuntimeException, so invoke needs no throws clause.
    // Erasure makes the cast do nothing at runtime, so the original object is thrown whether it is
    // checked or not.
    throw (T) thrown;
  }
}
