/*
 * Reads app data through a function object whose query code, fixed at construction, picks one read
 * for every call. Two codes step a statement the caller passes in; the rest run a fixed SELECT on
 * the given connection, map each row into a new entity and return a list. The return type depends
 * on the code: Boolean for 0, a set of Int for 1, LedgerEntity lists for 2 and 7, TransEntity for
 * 3 and 4, CategoryEntity for 5, AccountEntity for 6 and BudgetEntity otherwise. Nothing is cached
 * between calls, so each call reads the table again.
 */
package androidx.room

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.entity.AccountEntity
import app.entity.BudgetEntity
import app.entity.CategoryEntity
import app.entity.LedgerEntity
import app.entity.TransEntity

/**
 * Runs one query or read chosen by query. Branches 0 and 1 consume an SQLiteStatement the caller
 * already prepared and leave it open. Every other value takes an SQLiteConnection, then prepares,
 * runs and closes its own statement. Passing the wrong argument type for the chosen branch throws
 * ClassCastException.
 */
class DaoQueryRunner(@JvmField val query: Int) : (Any?) -> Any? {

    /**
     * Returns every ledger row, including status -1, newest createTime first. Branch 2 is the same
     * query with status -1 rows left out.
     */
    private fun allLedgers(p1: Any?): Any? {
        // No WHERE clause is applied, so every ledger row is returned. DESC sorts on createTime
        // alone, so rows that share a createTime have no guaranteed order relative to each other.
        val _sql: String = "SELECT * FROM ledger ORDER BY createTime DESC"
        // The cast runs before prepare, so a p1 that is not a connection, or is null, throws
        // before any statement exists. The try starts only once prepare has returned, so a failing
        // prepare leaves nothing for the finally block to close.
        val _stmt = (p1 as SQLiteConnection).prepare(_sql)
        try {
            // Column indexes are looked up once by name before stepping. This keeps the row loop
            // independent of the column order that SELECT * returns. Each name must match the
            // table's column name.
            val _columnIndexOfCreateTime = getColumnIndexOrThrow(_stmt, "createTime")
            val _columnIndexOfUpdateTime =
                    getColumnIndexOrThrow(_stmt, "updateTime")
            val _columnIndexOfPriority = getColumnIndexOrThrow(_stmt, "priority")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfLogo = getColumnIndexOrThrow(_stmt, "logo")
            val _columnIndexOfWeekStart = getColumnIndexOrThrow(_stmt, "weekStart")
            val _columnIndexOfDateFormat = getColumnIndexOrThrow(_stmt, "dateFormat")
            val _columnIndexOfNumFormat = getColumnIndexOrThrow(_stmt, "numFormat")
            val _columnIndexOfFractionDigits =
                    getColumnIndexOrThrow(_stmt, "fractionDigits")
            val _columnIndexOfCountry = getColumnIndexOrThrow(_stmt, "country")
            val _columnIndexOfCurrencyCode =
                    getColumnIndexOrThrow(_stmt, "currencyCode")
            val _columnIndexOfCurrencySymbol =
                    getColumnIndexOrThrow(_stmt, "currencySymbol")
            val _columnIndexOfCurrencySymbolFull =
                    getColumnIndexOrThrow(_stmt, "currencySymbolFull")
            val _columnIndexOfVip = getColumnIndexOrThrow(_stmt, "vip")
            val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
            // All sixteen lookups finish before the first step, so a missing column throws before
            // any row is read and before any entity is built.
            val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
            // apply makes the new list the receiver of the loop, so the bare add calls below
            // append to it, and _result refers to that same filled list.
            val _result =
                    mutableListOf<LedgerEntity>().apply {
                // Each step yields one row. An empty table gives an empty list, never null.
                while (_stmt.step()) {
                    val _item: LedgerEntity
                    // A new LedgerEntity is created for each row, so no two list elements share an
                    // instance. Any field not set below keeps whatever LedgerEntity() gives it.
                    _item = LedgerEntity()
                    // The Long and Int columns are read with getLong and no isNull check, so
                    // whatever getLong returns for a SQL NULL is stored as is. Only the text
                    // columns are mapped to a Kotlin null.
                    _item.createTime = _stmt.getLong(_columnIndexOfCreateTime)
                    _item.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                    // priority is kept as a full Long, so values outside the Int range survive
                    // here, unlike the narrowed Int fields below.
                    _item.priority = _stmt.getLong(_columnIndexOfPriority)
                    // isNull is checked before getText, so a SQL NULL becomes a Kotlin null for
                    // these nullable text fields.
                    _item.name = if (_stmt.isNull(_columnIndexOfName)) null
                    else _stmt.getText(_columnIndexOfName)
                    _item.logo = if (_stmt.isNull(_columnIndexOfLogo)) null
                    else _stmt.getText(_columnIndexOfLogo)
                    // The Long is narrowed to Int by keeping the low 32 bits. For example,
                    // 4294967297 becomes 1. Stored values must fit in an Int to round-trip.
                    _item.weekStart = (_stmt.getLong(_columnIndexOfWeekStart)).toInt()
                    _item.dateFormat = (_stmt.getLong(_columnIndexOfDateFormat)).toInt()
                    _item.numFormat = (_stmt.getLong(_columnIndexOfNumFormat)).toInt()
                    // A negative stored value that fits in an Int keeps its sign, so a stored -1
                    // becomes -1. A stored 2147483648 does not fit and becomes -2147483648.
                    _item.fractionDigits = (_stmt.getLong(_columnIndexOfFractionDigits)).toInt()
                    _item.country = if (_stmt.isNull(_columnIndexOfCountry)) null
                    else _stmt.getText(_columnIndexOfCountry)
                    _item.currencyCode = if (_stmt.isNull(_columnIndexOfCurrencyCode)) null
                    else _stmt.getText(_columnIndexOfCurrencyCode)
                    _item.currencySymbol = if (_stmt.isNull(_columnIndexOfCurrencySymbol)) null
                    else _stmt.getText(_columnIndexOfCurrencySymbol)
                    _item.currencySymbolFull = if (_stmt.isNull(_columnIndexOfCurrencySymbolFull))
                                null
                    else _stmt.getText(_columnIndexOfCurrencySymbolFull)
                    // Any nonzero value is true. The Int conversion happens first, so only the low
                    // 32 bits are tested.
                    _item.vip = ((_stmt.getLong(_columnIndexOfVip)).toInt()) != 0
                    _item.position = (_stmt.getLong(_columnIndexOfPosition)).toInt()
                    // A stored status of -1 is read back as -1. This reader keeps those rows,
                    // while branch 2 drops them in SQL.
                    _item.status = (_stmt.getLong(_columnIndexOfStatus)).toInt()
                    // Rows are appended in the order step yields them, so the list keeps the
                    // newest-first order of the ORDER BY.
                    add(_item)
                }
            }
            // The list is fully built before the finally block closes the statement, so nothing
            // returned still reads from it.
            return _result
        } finally {
            // The statement is closed on both the normal path and when a read or cast throws.
            _stmt.close()
        }
    }

    /**
     * Any query outside 0..7, including negative values, falls through to the budget query.
     */
    override fun invoke(p1: Any?): Any? {
        // Every branch ends in a return, so the when only steers control. The function never
        // passes it without returning or throwing.
        when (query) {
            0 -> {
                // Returns whether a row is available. Exactly one step is taken, and the statement
                // stays open for the caller.
                val statement = p1 as SQLiteStatement
                return statement.step()
            }
            1 -> {
                // The statement is stepped until it has no rows left. It is neither reset nor
                // closed here, so the caller decides what happens to it next.
                val statement = p1 as SQLiteStatement
                // Reads column 0 of each row as an Int. Duplicate values collapse in the set, and
                // no rows gives an empty set.
                return buildSet<Int> {
                    while (statement.step()) {
                        // Narrowing can merge distinct values: 4294967298 and 2 both become 2 and
                        // leave a single entry. The set keeps the order in which values were first
                        // added.
                        add((statement.getLong(0)).toInt())
                    }
                }
            }
            2 -> {
                // Soft-excluded rows with status -1 are left out. Rows are mapped field for field
                // as in the private ledger reader.
                val _sql: String = "SELECT * FROM ledger WHERE status != -1 ORDER BY createTime DESC"
                // As in the other connection branches, the statement is prepared before the try.
                // The connection itself is never closed here.
                val _stmt = (p1 as SQLiteConnection).prepare(_sql)
                try {
                    // These lookups and the row mapping below repeat the private ledger reader
                    // line for line. A change to the ledger columns has to be made in both places,
                    // or the two results will differ.
                    val _columnIndexOfCreateTime = getColumnIndexOrThrow(_stmt, "createTime")
                    val _columnIndexOfUpdateTime =
                            getColumnIndexOrThrow(_stmt, "updateTime")
                    val _columnIndexOfPriority = getColumnIndexOrThrow(_stmt, "priority")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfLogo = getColumnIndexOrThrow(_stmt, "logo")
                    val _columnIndexOfWeekStart = getColumnIndexOrThrow(_stmt, "weekStart")
                    val _columnIndexOfDateFormat = getColumnIndexOrThrow(_stmt, "dateFormat")
                    val _columnIndexOfNumFormat = getColumnIndexOrThrow(_stmt, "numFormat")
                    val _columnIndexOfFractionDigits =
                            getColumnIndexOrThrow(_stmt, "fractionDigits")
                    val _columnIndexOfCountry = getColumnIndexOrThrow(_stmt, "country")
                    val _columnIndexOfCurrencyCode =
                            getColumnIndexOrThrow(_stmt, "currencyCode")
                    val _columnIndexOfCurrencySymbol =
                            getColumnIndexOrThrow(_stmt, "currencySymbol")
                    val _columnIndexOfCurrencySymbolFull =
                            getColumnIndexOrThrow(_stmt, "currencySymbolFull")
                    val _columnIndexOfVip = getColumnIndexOrThrow(_stmt, "vip")
                    val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
                    val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                    val _result =
                            mutableListOf<LedgerEntity>().apply {
                        while (_stmt.step()) {
                            val _item: LedgerEntity
                            _item = LedgerEntity()
                            _item.createTime = _stmt.getLong(_columnIndexOfCreateTime)
                            _item.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                            _item.priority = _stmt.getLong(_columnIndexOfPriority)
                            _item.name = if (_stmt.isNull(_columnIndexOfName)) null
                            else _stmt.getText(_columnIndexOfName)
                            _item.logo = if (_stmt.isNull(_columnIndexOfLogo)) null
                            else _stmt.getText(_columnIndexOfLogo)
                            _item.weekStart = (_stmt.getLong(_columnIndexOfWeekStart)).toInt()
                            _item.dateFormat = (_stmt.getLong(_columnIndexOfDateFormat)).toInt()
                            _item.numFormat = (_stmt.getLong(_columnIndexOfNumFormat)).toInt()
                            _item.fractionDigits = (_stmt.getLong(_columnIndexOfFractionDigits)).toInt()
                            _item.country = if (_stmt.isNull(_columnIndexOfCountry)) null
                            else _stmt.getText(_columnIndexOfCountry)
                            _item.currencyCode = if (_stmt.isNull(_columnIndexOfCurrencyCode)) null
                            else _stmt.getText(_columnIndexOfCurrencyCode)
                            _item.currencySymbol = if (_stmt.isNull(_columnIndexOfCurrencySymbol)) null
                            else _stmt.getText(_columnIndexOfCurrencySymbol)
                            _item.currencySymbolFull = if (_stmt.isNull(_columnIndexOfCurrencySymbolFull))
                                        null
                            else _stmt.getText(_columnIndexOfCurrencySymbolFull)
                            _item.vip = ((_stmt.getLong(_columnIndexOfVip)).toInt()) != 0
                            _item.position = (_stmt.getLong(_columnIndexOfPosition)).toInt()
                            // The SQL filter compares the full 64-bit status, but this field keeps
                            // only the low 32 bits. A stored 4294967295 therefore passes status !=
                            // -1 and still reads back as -1 here.
                            _item.status = (_stmt.getLong(_columnIndexOfStatus)).toInt()
                            add(_item)
                        }
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            3 -> {
                // Only rows that are not status -1 and have a nonzero loop are returned. Under SQL
                // comparison rules, a row whose status or loop is NULL fails the test and is also
                // left out. Rows are ordered by createDate, not createTime.
                val _sql: String =
                        "SELECT * FROM trans WHERE (status != -1 AND loop != 0) ORDER BY createDate DESC"
                // Both the filter and the sort run in SQLite, so the list arrives already filtered
                // on status and loop and ordered by createDate.
                val _stmt = (p1 as SQLiteConnection).prepare(_sql)
                try {
                    // All seventeen column positions are resolved by name before stepping. Branch
                    // 4 resolves the same seventeen names.
                    val _columnIndexOfCreateTime = getColumnIndexOrThrow(_stmt, "createTime")
                    val _columnIndexOfUpdateTime =
                            getColumnIndexOrThrow(_stmt, "updateTime")
                    val _columnIndexOfLedgerId = getColumnIndexOrThrow(_stmt, "ledgerId")
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfAmount = getColumnIndexOrThrow(_stmt, "amount")
                    val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
                    val _columnIndexOfPayFrom = getColumnIndexOrThrow(_stmt, "payFrom")
                    val _columnIndexOfPayTo = getColumnIndexOrThrow(_stmt, "payTo")
                    val _columnIndexOfCreateDate = getColumnIndexOrThrow(_stmt, "createDate")
                    val _columnIndexOfLoop = getColumnIndexOrThrow(_stmt, "loop")
                    val _columnIndexOfLoopCreateDate =
                            getColumnIndexOrThrow(_stmt, "loopCreateDate")
                    val _columnIndexOfLoopStartTime =
                            getColumnIndexOrThrow(_stmt, "loopStartTime")
                    val _columnIndexOfLoopCount = getColumnIndexOrThrow(_stmt, "loopCount")
                    val _columnIndexOfNote = getColumnIndexOrThrow(_stmt, "note")
                    val _columnIndexOfNoteImg = getColumnIndexOrThrow(_stmt, "noteImg")
                    val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
                    val _result =
                            mutableListOf<TransEntity>().apply {
                        while (_stmt.step()) {
                            val _item: TransEntity
                            _item = TransEntity()
                            _item.createTime = _stmt.getLong(_columnIndexOfCreateTime)
                            _item.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                            // ledgerId, category, payFrom and payTo are kept as full Longs with no
                            // isNull check, so a NULL in any of them is not turned into a Kotlin
                            // null.
                            _item.ledgerId = _stmt.getLong(_columnIndexOfLedgerId)
                            // type is narrowed to Int by keeping the low 32 bits, like the other
                            // Int fields.
                            _item.type = (_stmt.getLong(_columnIndexOfType)).toInt()
                            // The amount is read as a Double.
                            _item.amount = _stmt.getDouble(_columnIndexOfAmount)
                            _item.category = _stmt.getLong(_columnIndexOfCategory)
                            _item.payFrom = _stmt.getLong(_columnIndexOfPayFrom)
                            _item.payTo = _stmt.getLong(_columnIndexOfPayTo)
                            _item.createDate = _stmt.getLong(_columnIndexOfCreateDate)
                            // loop is kept as an unnarrowed Long. For integer values, the loop !=
                            // 0 test in SQL and this field see the same number, so each returned
                            // row carries a nonzero loop.
                            _item.loop = _stmt.getLong(_columnIndexOfLoop)
                            _item.loopCreateDate = _stmt.getLong(_columnIndexOfLoopCreateDate)
                            _item.loopStartTime = _stmt.getLong(_columnIndexOfLoopStartTime)
                            // loopCount is narrowed from Long to Int by keeping the low 32 bits.
                            _item.loopCount = (_stmt.getLong(_columnIndexOfLoopCount)).toInt()
                            _item.note = if (_stmt.isNull(_columnIndexOfNote)) null
                            else _stmt.getText(_columnIndexOfNote)
                            _item.noteImg = if (_stmt.isNull(_columnIndexOfNoteImg)) null
                            else _stmt.getText(_columnIndexOfNoteImg)
                            // status is narrowed after the SQL test, so the 4294967295 case
                            // described for branch 2 applies here too.
                            _item.status = (_stmt.getLong(_columnIndexOfStatus)).toInt()
                            _item.source = (_stmt.getLong(_columnIndexOfSource)).toInt()
                            add(_item)
                        }
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            4 -> {
                // Returns every trans row, status -1 and looping rows included, newest createTime
                // first.
                val _sql: String = "SELECT * FROM trans ORDER BY createTime DESC"
                // Neither the status nor the loop filter applies here, so this branch returns
                // every row that branch 3 returns, and more. It sorts by createTime rather than
                // createDate.
                val _stmt = (p1 as SQLiteConnection).prepare(_sql)
                try {
                    val _columnIndexOfCreateTime = getColumnIndexOrThrow(_stmt, "createTime")
                    val _columnIndexOfUpdateTime =
                            getColumnIndexOrThrow(_stmt, "updateTime")
                    val _columnIndexOfLedgerId = getColumnIndexOrThrow(_stmt, "ledgerId")
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfAmount = getColumnIndexOrThrow(_stmt, "amount")
                    val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
                    val _columnIndexOfPayFrom = getColumnIndexOrThrow(_stmt, "payFrom")
                    val _columnIndexOfPayTo = getColumnIndexOrThrow(_stmt, "payTo")
                    val _columnIndexOfCreateDate = getColumnIndexOrThrow(_stmt, "createDate")
                    val _columnIndexOfLoop = getColumnIndexOrThrow(_stmt, "loop")
                    val _columnIndexOfLoopCreateDate =
                            getColumnIndexOrThrow(_stmt, "loopCreateDate")
                    val _columnIndexOfLoopStartTime =
                            getColumnIndexOrThrow(_stmt, "loopStartTime")
                    val _columnIndexOfLoopCount = getColumnIndexOrThrow(_stmt, "loopCount")
                    val _columnIndexOfNote = getColumnIndexOrThrow(_stmt, "note")
                    val _columnIndexOfNoteImg = getColumnIndexOrThrow(_stmt, "noteImg")
                    val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
                    // The row mapping below matches branch 3 field for field, and only the SQL
                    // differs. A change to the trans columns needs to be made in both branches.
                    val _result =
                            mutableListOf<TransEntity>().apply {
                        while (_stmt.step()) {
                            val _item: TransEntity
                            _item = TransEntity()
                            _item.createTime = _stmt.getLong(_columnIndexOfCreateTime)
                            _item.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                            _item.ledgerId = _stmt.getLong(_columnIndexOfLedgerId)
                            _item.type = (_stmt.getLong(_columnIndexOfType)).toInt()
                            // The amount keeps binary floating-point precision, so a stored 0.1
                            // comes back as the nearest Double rather than an exact decimal.
                            _item.amount = _stmt.getDouble(_columnIndexOfAmount)
                            _item.category = _stmt.getLong(_columnIndexOfCategory)
                            _item.payFrom = _stmt.getLong(_columnIndexOfPayFrom)
                            _item.payTo = _stmt.getLong(_columnIndexOfPayTo)
                            _item.createDate = _stmt.getLong(_columnIndexOfCreateDate)
                            _item.loop = _stmt.getLong(_columnIndexOfLoop)
                            _item.loopCreateDate = _stmt.getLong(_columnIndexOfLoopCreateDate)
                            _item.loopStartTime = _stmt.getLong(_columnIndexOfLoopStartTime)
                            _item.loopCount = (_stmt.getLong(_columnIndexOfLoopCount)).toInt()
                            _item.note = if (_stmt.isNull(_columnIndexOfNote)) null
                            else _stmt.getText(_columnIndexOfNote)
                            _item.noteImg = if (_stmt.isNull(_columnIndexOfNoteImg)) null
                            else _stmt.getText(_columnIndexOfNoteImg)
                            _item.status = (_stmt.getLong(_columnIndexOfStatus)).toInt()
                            _item.source = (_stmt.getLong(_columnIndexOfSource)).toInt()
                            add(_item)
                        }
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            5 -> {
                // Categories come back oldest first (ascending createTime), unlike the ledger and
                // trans queries, which are newest first. All statuses are included.
                val _sql: String = "SELECT * FROM category ORDER BY createTime ASC"
                val _stmt = (p1 as SQLiteConnection).prepare(_sql)
                try {
                    // Thirteen columns are resolved before stepping. A category table without any
                    // one of them throws before a row is read.
                    val _columnIndexOfCreateTime = getColumnIndexOrThrow(_stmt, "createTime")
                    val _columnIndexOfUpdateTime =
                            getColumnIndexOrThrow(_stmt, "updateTime")
                    val _columnIndexOfLedgerId = getColumnIndexOrThrow(_stmt, "ledgerId")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfIcon = getColumnIndexOrThrow(_stmt, "icon")
                    val _columnIndexOfIconType = getColumnIndexOrThrow(_stmt, "iconType")
                    val _columnIndexOfIconColor = getColumnIndexOrThrow(_stmt, "iconColor")
                    val _columnIndexOfUsedTime = getColumnIndexOrThrow(_stmt, "usedTime")
                    // The lookup uses the column name Level1Id as spelled here, while the value is
                    // stored in level1Id on the entity.
                    val _columnIndexOfLevel1Id = getColumnIndexOrThrow(_stmt, "Level1Id")
                    val _columnIndexOfPositionL1 = getColumnIndexOrThrow(_stmt, "positionL1")
                    val _columnIndexOfPositionL2 = getColumnIndexOrThrow(_stmt, "positionL2")
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                    val _result =
                            mutableListOf<CategoryEntity>().apply {
                        while (_stmt.step()) {
                            val _item: CategoryEntity
                            _item = CategoryEntity()
                            _item.createTime = _stmt.getLong(_columnIndexOfCreateTime)
                            _item.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                            _item.ledgerId = _stmt.getLong(_columnIndexOfLedgerId)
                            // name and icon follow the isNull-then-getText pattern, so either may
                            // be null on the returned entity.
                            _item.name = if (_stmt.isNull(_columnIndexOfName)) null
                            else _stmt.getText(_columnIndexOfName)
                            _item.icon = if (_stmt.isNull(_columnIndexOfIcon)) null
                            else _stmt.getText(_columnIndexOfIcon)
                            _item.iconType = (_stmt.getLong(_columnIndexOfIconType)).toInt()
                            // iconColor is read as nullable text, unlike iconType, which is read
                            // as an Int.
                            _item.iconColor = if (_stmt.isNull(_columnIndexOfIconColor)) null
                            else _stmt.getText(_columnIndexOfIconColor)
                            // usedTime is kept as a full Long, without narrowing.
                            _item.usedTime = _stmt.getLong(_columnIndexOfUsedTime)
                            _item.level1Id = _stmt.getLong(_columnIndexOfLevel1Id)
                            // positionL1 and positionL2 are narrowed to Int, so a stored
                            // 4294967296 reads back as 0.
                            _item.positionL1 = (_stmt.getLong(_columnIndexOfPositionL1)).toInt()
                            _item.positionL2 = (_stmt.getLong(_columnIndexOfPositionL2)).toInt()
                            _item.type = (_stmt.getLong(_columnIndexOfType)).toInt()
                            // This branch has no status filter, so categories stored with status
                            // -1 appear in the list.
                            _item.status = (_stmt.getLong(_columnIndexOfStatus)).toInt()
                            add(_item)
                        }
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            6 -> {
                // Accounts come back oldest first, with every status included.
                val _sql: String = "SELECT * FROM account ORDER BY createTime ASC"
                val _stmt = (p1 as SQLiteConnection).prepare(_sql)
                try {
                    // All twelve positions are resolved before the first step, in the same way as
                    // the other connection branches.
                    val _columnIndexOfCreateTime = getColumnIndexOrThrow(_stmt, "createTime")
                    val _columnIndexOfUpdateTime =
                            getColumnIndexOrThrow(_stmt, "updateTime")
                    val _columnIndexOfLedgerId = getColumnIndexOrThrow(_stmt, "ledgerId")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfIcon = getColumnIndexOrThrow(_stmt, "icon")
                    val _columnIndexOfIconType = getColumnIndexOrThrow(_stmt, "iconType")
                    val _columnIndexOfBalance = getColumnIndexOrThrow(_stmt, "balance")
                    val _columnIndexOfOwed = getColumnIndexOrThrow(_stmt, "owed")
                    val _columnIndexOfRemain = getColumnIndexOrThrow(_stmt, "remain")
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfVip = getColumnIndexOrThrow(_stmt, "vip")
                    val _result =
                            mutableListOf<AccountEntity>().apply {
                        while (_stmt.step()) {
                            val _item: AccountEntity
                            _item = AccountEntity()
                            _item.createTime = _stmt.getLong(_columnIndexOfCreateTime)
                            _item.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                            _item.ledgerId = _stmt.getLong(_columnIndexOfLedgerId)
                            _item.name = if (_stmt.isNull(_columnIndexOfName)) null
                            else _stmt.getText(_columnIndexOfName)
                            _item.icon = if (_stmt.isNull(_columnIndexOfIcon)) null
                            else _stmt.getText(_columnIndexOfIcon)
                            // iconType is narrowed to an Int here, as in the category mapping.
                            _item.iconType = (_stmt.getLong(_columnIndexOfIconType)).toInt()
                            // balance, owed and remain are read as Doubles.
                            _item.balance = _stmt.getDouble(_columnIndexOfBalance)
                            // owed and remain are read from their own columns and are not computed
                            // from balance, so the entity carries exactly the three stored values.
                            _item.owed = _stmt.getDouble(_columnIndexOfOwed)
                            _item.remain = _stmt.getDouble(_columnIndexOfRemain)
                            // type and status are narrowed to Int. Because no status filter
                            // applies, accounts with status -1 are included.
                            _item.type = (_stmt.getLong(_columnIndexOfType)).toInt()
                            _item.status = (_stmt.getLong(_columnIndexOfStatus)).toInt()
                            // As in the ledger mapping, any nonzero value is true after narrowing
                            // to Int.
                            _item.vip = ((_stmt.getLong(_columnIndexOfVip)).toInt()) != 0
                            add(_item)
                        }
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Branch 7 is the unfiltered ledger query, kept in a separate method.
            7 -> return allLedgers(p1)
            else -> {
                // Returns every budget row, newest createTime first. startDate and endDate are
                // read as Longs, and there is no status filter.
                val _sql: String = "SELECT * FROM budget ORDER BY createTime DESC"
                // Query values such as 8 or -3 both land here and yield a budget list. Ten columns
                // are then resolved by name before stepping.
                val _stmt = (p1 as SQLiteConnection).prepare(_sql)
                try {
                    val _columnIndexOfCreateTime = getColumnIndexOrThrow(_stmt, "createTime")
                    val _columnIndexOfUpdateTime =
                            getColumnIndexOrThrow(_stmt, "updateTime")
                    val _columnIndexOfLedgerId = getColumnIndexOrThrow(_stmt, "ledgerId")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfAmount = getColumnIndexOrThrow(_stmt, "amount")
                    val _columnIndexOfStartDate = getColumnIndexOrThrow(_stmt, "startDate")
                    val _columnIndexOfEndDate = getColumnIndexOrThrow(_stmt, "endDate")
                    val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
                    val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
                    val _result =
                            mutableListOf<BudgetEntity>().apply {
                        while (_stmt.step()) {
                            val _item: BudgetEntity
                            _item = BudgetEntity()
                            _item.createTime = _stmt.getLong(_columnIndexOfCreateTime)
                            _item.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                            // ledgerId is read as a Long, matching the ledgerId read in the trans,
                            // category and account mappings.
                            _item.ledgerId = _stmt.getLong(_columnIndexOfLedgerId)
                            _item.name = if (_stmt.isNull(_columnIndexOfName)) null
                            else _stmt.getText(_columnIndexOfName)
                            // amount is read as a Double, like the trans amount and the account
                            // balances.
                            _item.amount = _stmt.getDouble(_columnIndexOfAmount)
                            _item.startDate = _stmt.getLong(_columnIndexOfStartDate)
                            _item.endDate = _stmt.getLong(_columnIndexOfEndDate)
                            // category is read as a full Long with getLong, matching how the trans
                            // mapping reads its category column.
                            _item.category = _stmt.getLong(_columnIndexOfCategory)
                            // status and source are narrowed to Int by keeping the low 32 bits.
                            _item.status = (_stmt.getLong(_columnIndexOfStatus)).toInt()
                            _item.source = (_stmt.getLong(_columnIndexOfSource)).toInt()
                            add(_item)
                        }
                    }
                    // An empty budget table yields an empty list rather than null.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
