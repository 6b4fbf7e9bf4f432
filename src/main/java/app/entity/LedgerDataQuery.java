package app.entity;

import java.util.ArrayList;

/**
 * Runs one of nine fixed SQL reads on the driver given to invoke, chosen by queryType. key is the
 * only value bound in every one of them.
 */
public final class LedgerDataQuery implements ai.b_2 {

  /**
   * Values 0 to 7 pick a specific query. Any other value, negatives included, runs the
   * categories-of-a-ledger query in the default branch.
   */
  public final int queryType;
  /**
   * Bound as parameter 1. Depending on queryType it is matched against createTime or against
   * ledgerId.
   */
  public final long key;

  public LedgerDataQuery(long key, int queryType) {
    this.queryType = queryType;
    this.key = key;
  }

  @Override
  public final Object invoke(Object driver) {
    try {
      switch (queryType) {
        case 0: {
          // single ledger by createTime
          final long _key_ = key;
          // Only the first row is read, so if several ledgers share this createTime, the DESC
          // order decides which one is returned.
          final m2.c_2 _stmt_ = ((m2.a_2)driver).u("SELECT * FROM ledger WHERE (createTime = ?) ORDER BY createTime DESC");
          // The statement is closed in finally on every exit: the null return, the found-row
          // return and a thrown exception alike.
          try {
            // Parameter indexes are 1-based: the first ? in the SQL is index 1.
            _stmt_.b(1, _key_);
            // Columns are resolved by name, so the mapping does not depend on the column order
            // SELECT * produces, and a column added to the table leaves these reads intact.
            final int _idx_createTime = y3.a_2.q(_stmt_, "createTime");
            final int _idx_updateTime = y3.a_2.q(_stmt_, "updateTime");
            final int _idx_priority = y3.a_2.q(_stmt_, "priority");
            final int _idx_name = y3.a_2.q(_stmt_, "name");
            final int _idx_logo = y3.a_2.q(_stmt_, "logo");
            final int _idx_weekStart = y3.a_2.q(_stmt_, "weekStart");
            final int _idx_dateFormat = y3.a_2.q(_stmt_, "dateFormat");
            final int _idx_numFormat = y3.a_2.q(_stmt_, "numFormat");
            final int _idx_fractionDigits = y3.a_2.q(_stmt_, "fractionDigits");
            final int _idx_country = y3.a_2.q(_stmt_, "country");
            final int _idx_currencyCode = y3.a_2.q(_stmt_, "currencyCode");
            final int _idx_currencySymbol = y3.a_2.q(_stmt_, "currencySymbol");
            final int _idx_currencySymbolFull = y3.a_2.q(_stmt_, "currencySymbolFull");
            final int _idx_vip = y3.a_2.q(_stmt_, "vip");
            final int _idx_position = y3.a_2.q(_stmt_, "position");
            final int _idx_status = y3.a_2.q(_stmt_, "status");
            // Any further matching rows are ignored.
            if (_stmt_.q0()) {
              final LedgerEntity _result = new LedgerEntity();
              _result.a = _stmt_.getLong(_idx_createTime);
              _result.b = _stmt_.getLong(_idx_updateTime);
              _result.c = _stmt_.getLong(_idx_priority);
              // Text columns are checked with isNull so that SQL NULL becomes Java null. The
              // numeric columns below have no such check.
              _result.d = _stmt_.isNull(_idx_name) ? null : _stmt_.h0(_idx_name);
              _result.e = _stmt_.isNull(_idx_logo) ? null : _stmt_.h0(_idx_logo);
              // The long is narrowed to int, keeping its low 32 bits. Values within int range pass
              // through unchanged.
              _result.f = (int)_stmt_.getLong(_idx_weekStart);
              _result.g = (int)_stmt_.getLong(_idx_dateFormat);
              _result.h = (int)_stmt_.getLong(_idx_numFormat);
              _result.i = (int)_stmt_.getLong(_idx_fractionDigits);
              _result.j = _stmt_.isNull(_idx_country) ? null : _stmt_.h0(_idx_country);
              _result.k = _stmt_.isNull(_idx_currencyCode) ? null : _stmt_.h0(_idx_currencyCode);
              _result.l = _stmt_.isNull(_idx_currencySymbol) ? null : _stmt_.h0(_idx_currencySymbol);
              _result.m = _stmt_.isNull(_idx_currencySymbolFull) ? null : _stmt_.h0(_idx_currencySymbolFull);
              // The narrowing happens before the comparison, so the flag is true whenever the low
              // 32 bits are not all zero. For example, 1 and -1 both give true, and 0 gives false.
              _result.n = (int)_stmt_.getLong(_idx_vip) != 0;
              _result.o = (int)_stmt_.getLong(_idx_position);
              _result.p = (int)_stmt_.getLong(_idx_status);
              return _result;
            } else {
              // No matching row gives null, not an exception, so callers must handle null.
              return null;
            }
          } finally {
            _stmt_.close();
          }
        }
        case 1: {
          // accounts of a ledger
          final long _key_ = key;
          // Returns every account of the ledger, oldest createTime first.
          final m2.c_2 _stmt_ = ((m2.a_2)driver).u("SELECT * FROM account WHERE (ledgerId = ?) ORDER BY createTime ASC");
          try {
            _stmt_.b(1, _key_);
            final int _idx_createTime = y3.a_2.q(_stmt_, "createTime");
            final int _idx_updateTime = y3.a_2.q(_stmt_, "updateTime");
            final int _idx_ledgerId = y3.a_2.q(_stmt_, "ledgerId");
            final int _idx_name = y3.a_2.q(_stmt_, "name");
            final int _idx_icon = y3.a_2.q(_stmt_, "icon");
            final int _idx_iconType = y3.a_2.q(_stmt_, "iconType");
            final int _idx_balance = y3.a_2.q(_stmt_, "balance");
            final int _idx_owed = y3.a_2.q(_stmt_, "owed");
            final int _idx_remain = y3.a_2.q(_stmt_, "remain");
            final int _idx_type = y3.a_2.q(_stmt_, "type");
            final int _idx_status = y3.a_2.q(_stmt_, "status");
            final int _idx_vip = y3.a_2.q(_stmt_, "vip");
            // Stays empty when the ledger has no accounts. This branch never returns null.
            final ArrayList<AccountEntity> _result = new ArrayList<>();
            while (_stmt_.q0()) {
              final AccountEntity _item;
              _item = new AccountEntity();
              _item.a = _stmt_.getLong(_idx_createTime);
              _item.b = _stmt_.getLong(_idx_updateTime);
              _item.c = _stmt_.getLong(_idx_ledgerId);
              _item.d = _stmt_.isNull(_idx_name) ? null : _stmt_.h0(_idx_name);
              _item.e = _stmt_.isNull(_idx_icon) ? null : _stmt_.h0(_idx_icon);
              _item.f = (int)_stmt_.getLong(_idx_iconType);
              // balance, owed and remain are read as double, so these amounts carry floating-point
              // rounding.
              _item.g = _stmt_.getDouble(_idx_balance);
              _item.h = _stmt_.getDouble(_idx_owed);
              _item.i = _stmt_.getDouble(_idx_remain);
              _item.j = (int)_stmt_.getLong(_idx_type);
              _item.k = (int)_stmt_.getLong(_idx_status);
              _item.l = (int)_stmt_.getLong(_idx_vip) != 0;
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt_.close();
          }
        }
        case 2: {
          // single transaction by createTime
          final long _key_ = key;
          // Unlike case 0, this query orders by createDate. Among rows sharing this createTime,
          // the one with the latest createDate is returned.
          final m2.c_2 _stmt_ = ((m2.a_2)driver).u("SELECT * FROM trans WHERE (createTime = ?) ORDER BY createDate DESC");
          try {
            _stmt_.b(1, _key_);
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
            if (_stmt_.q0()) {
              final TransEntity _result = new TransEntity();
              _result.a = _stmt_.getLong(_idx_createTime);
              _result.b = _stmt_.getLong(_idx_updateTime);
              _result.c = _stmt_.getLong(_idx_ledgerId);
              _result.d = (int)_stmt_.getLong(_idx_type);
              _result.e = _stmt_.getDouble(_idx_amount);
              _result.f = _stmt_.getLong(_idx_category);
              _result.g = _stmt_.getLong(_idx_payFrom);
              _result.h = _stmt_.getLong(_idx_payTo);
              _result.i = _stmt_.getLong(_idx_createDate);
              _result.j = _stmt_.getLong(_idx_loop);
              _result.k = _stmt_.getLong(_idx_loopCreateDate);
              _result.l = _stmt_.getLong(_idx_loopStartTime);
              _result.m = (int)_stmt_.getLong(_idx_loopCount);
              _result.n = _stmt_.isNull(_idx_note) ? null : _stmt_.h0(_idx_note);
              _result.o = _stmt_.isNull(_idx_noteImg) ? null : _stmt_.h0(_idx_noteImg);
              _result.p = (int)_stmt_.getLong(_idx_status);
              _result.q = (int)_stmt_.getLong(_idx_source);
              return _result;
            } else {
              return null;
            }
          } finally {
            _stmt_.close();
          }
        }
        case 3: {
          // transactions of a ledger with loop == 0
          final long _key_ = key;
          // Cases 3 and 7 share the status filter and split the rows on loop == 0 versus loop !=
          // 0. A row whose loop or status is NULL matches neither case.
          final m2.c_2 _stmt_ = ((m2.a_2)driver).u("SELECT * FROM trans WHERE (ledgerId = ? AND status != -1 AND loop == 0) ORDER BY createDate DESC");
          try {
            _stmt_.b(1, _key_);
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
            // Newest createDate first. Empty when nothing matches, never null.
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
            _stmt_.close();
          }
        }
        case 4: {
          // single account by createTime
          final long _key_ = key;
          // createTime serves as the account lookup key. The ASC order only matters if several
          // rows share it, since only the first row is read.
          final m2.c_2 _stmt_ = ((m2.a_2)driver).u("SELECT * FROM account WHERE (createTime = ?) ORDER BY createTime ASC");
          try {
            _stmt_.b(1, _key_);
            final int _idx_createTime = y3.a_2.q(_stmt_, "createTime");
            final int _idx_updateTime = y3.a_2.q(_stmt_, "updateTime");
            final int _idx_ledgerId = y3.a_2.q(_stmt_, "ledgerId");
            final int _idx_name = y3.a_2.q(_stmt_, "name");
            final int _idx_icon = y3.a_2.q(_stmt_, "icon");
            final int _idx_iconType = y3.a_2.q(_stmt_, "iconType");
            final int _idx_balance = y3.a_2.q(_stmt_, "balance");
            final int _idx_owed = y3.a_2.q(_stmt_, "owed");
            final int _idx_remain = y3.a_2.q(_stmt_, "remain");
            final int _idx_type = y3.a_2.q(_stmt_, "type");
            final int _idx_status = y3.a_2.q(_stmt_, "status");
            final int _idx_vip = y3.a_2.q(_stmt_, "vip");
            if (_stmt_.q0()) {
              final AccountEntity _result = new AccountEntity();
              _result.a = _stmt_.getLong(_idx_createTime);
              _result.b = _stmt_.getLong(_idx_updateTime);
              _result.c = _stmt_.getLong(_idx_ledgerId);
              _result.d = _stmt_.isNull(_idx_name) ? null : _stmt_.h0(_idx_name);
              _result.e = _stmt_.isNull(_idx_icon) ? null : _stmt_.h0(_idx_icon);
              _result.f = (int)_stmt_.getLong(_idx_iconType);
              _result.g = _stmt_.getDouble(_idx_balance);
              _result.h = _stmt_.getDouble(_idx_owed);
              _result.i = _stmt_.getDouble(_idx_remain);
              _result.j = (int)_stmt_.getLong(_idx_type);
              _result.k = (int)_stmt_.getLong(_idx_status);
              _result.l = (int)_stmt_.getLong(_idx_vip) != 0;
              return _result;
            } else {
              return null;
            }
          } finally {
            _stmt_.close();
          }
        }
        case 5: {
          // single category by createTime
          final long _key_ = key;
          // Only the first row is read, so the ASC order picks the row if several categories share
          // this createTime.
          final m2.c_2 _stmt_ = ((m2.a_2)driver).u("SELECT * FROM category WHERE (createTime = ?) ORDER BY createTime ASC");
          try {
            _stmt_.b(1, _key_);
            final int _idx_createTime = y3.a_2.q(_stmt_, "createTime");
            final int _idx_updateTime = y3.a_2.q(_stmt_, "updateTime");
            final int _idx_ledgerId = y3.a_2.q(_stmt_, "ledgerId");
            final int _idx_name = y3.a_2.q(_stmt_, "name");
            final int _idx_icon = y3.a_2.q(_stmt_, "icon");
            final int _idx_iconType = y3.a_2.q(_stmt_, "iconType");
            final int _idx_iconColor = y3.a_2.q(_stmt_, "iconColor");
            final int _idx_usedTime = y3.a_2.q(_stmt_, "usedTime");
            final int _idx_Level1Id = y3.a_2.q(_stmt_, "Level1Id");
            final int _idx_positionL1 = y3.a_2.q(_stmt_, "positionL1");
            final int _idx_positionL2 = y3.a_2.q(_stmt_, "positionL2");
            final int _idx_type = y3.a_2.q(_stmt_, "type");
            final int _idx_status = y3.a_2.q(_stmt_, "status");
            if (_stmt_.q0()) {
              final CategoryEntity _result = new CategoryEntity();
              _result.a = _stmt_.getLong(_idx_createTime);
              _result.b = _stmt_.getLong(_idx_updateTime);
              _result.c = _stmt_.getLong(_idx_ledgerId);
              _result.d = _stmt_.isNull(_idx_name) ? null : _stmt_.h0(_idx_name);
              _result.e = _stmt_.isNull(_idx_icon) ? null : _stmt_.h0(_idx_icon);
              _result.f = (int)_stmt_.getLong(_idx_iconType);
              // iconColor is read as nullable text, unlike iconType, which is read as an int.
              _result.g = _stmt_.isNull(_idx_iconColor) ? null : _stmt_.h0(_idx_iconColor);
              _result.h = _stmt_.getLong(_idx_usedTime);
              _result.i = _stmt_.getLong(_idx_Level1Id);
              _result.j = (int)_stmt_.getLong(_idx_positionL1);
              _result.k = (int)_stmt_.getLong(_idx_positionL2);
              _result.l = (int)_stmt_.getLong(_idx_type);
              _result.m = (int)_stmt_.getLong(_idx_status);
              return _result;
            } else {
              return null;
            }
          } finally {
            _stmt_.close();
          }
        }
        case 6: {
          // single budget by createTime
          final long _key_ = key;
          // Only the first row is read, so the DESC order picks the row if several budgets share
          // this createTime.
          final m2.c_2 _stmt_ = ((m2.a_2)driver).u("SELECT * FROM budget WHERE (createTime = ?) ORDER BY createTime DESC");
          try {
            _stmt_.b(1, _key_);
            final int _idx_createTime = y3.a_2.q(_stmt_, "createTime");
            final int _idx_updateTime = y3.a_2.q(_stmt_, "updateTime");
            final int _idx_ledgerId = y3.a_2.q(_stmt_, "ledgerId");
            final int _idx_name = y3.a_2.q(_stmt_, "name");
            final int _idx_amount = y3.a_2.q(_stmt_, "amount");
            final int _idx_startDate = y3.a_2.q(_stmt_, "startDate");
            final int _idx_endDate = y3.a_2.q(_stmt_, "endDate");
            final int _idx_category = y3.a_2.q(_stmt_, "category");
            final int _idx_status = y3.a_2.q(_stmt_, "status");
            final int _idx_source = y3.a_2.q(_stmt_, "source");
            if (_stmt_.q0()) {
              final BudgetEntity _result = new BudgetEntity();
              _result.a = _stmt_.getLong(_idx_createTime);
              _result.b = _stmt_.getLong(_idx_updateTime);
              _result.c = _stmt_.getLong(_idx_ledgerId);
              _result.d = _stmt_.isNull(_idx_name) ? null : _stmt_.h0(_idx_name);
              // The budget amount is read as double, like transaction amounts.
              _result.e = _stmt_.getDouble(_idx_amount);
              _result.f = _stmt_.getLong(_idx_startDate);
              _result.g = _stmt_.getLong(_idx_endDate);
              _result.h = _stmt_.getLong(_idx_category);
              _result.i = (int)_stmt_.getLong(_idx_status);
              _result.j = (int)_stmt_.getLong(_idx_source);
              return _result;
            } else {
              return null;
            }
          } finally {
            _stmt_.close();
          }
        }
        case 7: {
          // transactions of a ledger with loop != 0
          final long _key_ = key;
          // Same column mapping as case 3; only the loop condition differs.
          final m2.c_2 _stmt_ = ((m2.a_2)driver).u("SELECT * FROM trans WHERE (ledgerId = ? AND status != -1 AND loop != 0) ORDER BY createDate DESC");
          try {
            _stmt_.b(1, _key_);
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
            _stmt_.close();
          }
        }
        // Reached for every queryType outside 0 to 7.
        default: {
          // categories of a ledger
          final long _key_ = key;
          // Lists the categories of the ledger, oldest first. The result is an empty list when
          // there are none.
          final m2.c_2 _stmt_ = ((m2.a_2)driver).u("SELECT * FROM category WHERE (ledgerId = ?) ORDER BY createTime ASC");
          try {
            _stmt_.b(1, _key_);
            final int _idx_createTime = y3.a_2.q(_stmt_, "createTime");
            final int _idx_updateTime = y3.a_2.q(_stmt_, "updateTime");
            final int _idx_ledgerId = y3.a_2.q(_stmt_, "ledgerId");
            final int _idx_name = y3.a_2.q(_stmt_, "name");
            final int _idx_icon = y3.a_2.q(_stmt_, "icon");
            final int _idx_iconType = y3.a_2.q(_stmt_, "iconType");
            final int _idx_iconColor = y3.a_2.q(_stmt_, "iconColor");
            final int _idx_usedTime = y3.a_2.q(_stmt_, "usedTime");
            final int _idx_Level1Id = y3.a_2.q(_stmt_, "Level1Id");
            final int _idx_positionL1 = y3.a_2.q(_stmt_, "positionL1");
            final int _idx_positionL2 = y3.a_2.q(_stmt_, "positionL2");
            final int _idx_type = y3.a_2.q(_stmt_, "type");
            final int _idx_status = y3.a_2.q(_stmt_, "status");
            final ArrayList<CategoryEntity> _result = new ArrayList<>();
            while (_stmt_.q0()) {
              final CategoryEntity _item;
              _item = new CategoryEntity();
              _item.a = _stmt_.getLong(_idx_createTime);
              _item.b = _stmt_.getLong(_idx_updateTime);
              _item.c = _stmt_.getLong(_idx_ledgerId);
              _item.d = _stmt_.isNull(_idx_name) ? null : _stmt_.h0(_idx_name);
              _item.e = _stmt_.isNull(_idx_icon) ? null : _stmt_.h0(_idx_icon);
              _item.f = (int)_stmt_.getLong(_idx_iconType);
              _item.g = _stmt_.isNull(_idx_iconColor) ? null : _stmt_.h0(_idx_iconColor);
              _item.h = _stmt_.getLong(_idx_usedTime);
              _item.i = _stmt_.getLong(_idx_Level1Id);
              _item.j = (int)_stmt_.getLong(_idx_positionL1);
              _item.k = (int)_stmt_.getLong(_idx_positionL2);
              _item.l = (int)_stmt_.getLong(_idx_type);
              _item.m = (int)_stmt_.getLong(_idx_status);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt_.close();
          }
        }
      }
    } catch (Throwable e) {
      // sneakyThrow never returns normally. The throw keyword only lets the compiler see that this
      // path ends.
      throw sneakyThrow(e);
    }
  }

  // rethrows checked exceptions from the statement unchanged
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased at runtime, so this cast is not checked. The original Throwable propagates
    // unwrapped, checked exceptions included.
    throw (T) thrown;
  }
}
