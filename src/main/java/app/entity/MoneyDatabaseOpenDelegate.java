package app.entity;

import androidx.room.e0_2;
import androidx.room.f0_2;
import androidx.room.util.d_2;
import androidx.room.util.g_2;

import com.bumptech.glide.c_2;
import com.manager.money.database.MoneyDatabase_Impl;

import dbutil.MigrationUtil;
import sqlite.SqlDatabase;
import sqlutil.AppInstance;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds the five-table schema (trans, ledger, category, account, budget) in two places: the CREATE
 * statements in a and the expected layouts in g. Any column change must be made in both, or the
 * check in g fails for that table.
 */
public final class MoneyDatabaseOpenDelegate extends f0_2 {
  public final MoneyDatabase_Impl database;

  public MoneyDatabaseOpenDelegate(final MoneyDatabase_Impl database) {
    // The first hash literal must stay identical to the identity_hash that a writes into
    // room_master_table, since the two are separate copies of the same string.
    super(3, "581174e22a3958a7830f92c8fc736d84", "b36905b182eed409021f02a76b35edc0");
    this.database = database;
  }

  @Override
  public final void a(SqlDatabase db) {
    // Every table keys on createTime alone, so two rows of one table can never share a createTime.
    // The column names, types and NOT NULL flags here must match the layout built for trans in g.
    AppInstance.execSql(db, "CREATE TABLE IF NOT EXISTS `trans` (`createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `ledgerId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `amount` REAL NOT NULL, `category` INTEGER NOT NULL, `payFrom` INTEGER NOT NULL, `payTo` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `loop` INTEGER NOT NULL, `loopCreateDate` INTEGER NOT NULL, `loopStartTime` INTEGER NOT NULL, `loopCount` INTEGER NOT NULL, `note` TEXT, `noteImg` TEXT, `status` INTEGER NOT NULL, `source` INTEGER NOT NULL, PRIMARY KEY(`createTime`))");
    AppInstance.execSql(db, "CREATE TABLE IF NOT EXISTS `ledger` (`createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `name` TEXT, `logo` TEXT, `weekStart` INTEGER NOT NULL, `dateFormat` INTEGER NOT NULL, `numFormat` INTEGER NOT NULL, `fractionDigits` INTEGER NOT NULL, `country` TEXT, `currencyCode` TEXT, `currencySymbol` TEXT, `currencySymbolFull` TEXT, `vip` INTEGER NOT NULL, `position` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`createTime`))");
    AppInstance.execSql(db, "CREATE TABLE IF NOT EXISTS `category` (`createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `ledgerId` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `iconType` INTEGER NOT NULL, `iconColor` TEXT, `usedTime` INTEGER NOT NULL, `Level1Id` INTEGER NOT NULL, `positionL1` INTEGER NOT NULL, `positionL2` INTEGER NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`createTime`))");
    AppInstance.execSql(db, "CREATE TABLE IF NOT EXISTS `account` (`createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `ledgerId` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `iconType` INTEGER NOT NULL, `balance` REAL NOT NULL, `owed` REAL NOT NULL, `remain` REAL NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `vip` INTEGER NOT NULL, PRIMARY KEY(`createTime`))");
    AppInstance.execSql(db, "CREATE TABLE IF NOT EXISTS `budget` (`createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `ledgerId` INTEGER NOT NULL, `name` TEXT, `amount` REAL NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `category` INTEGER NOT NULL, `status` INTEGER NOT NULL, `source` INTEGER NOT NULL, PRIMARY KEY(`createTime`))");
    AppInstance.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // With the fixed id and INSERT OR REPLACE, repeated runs overwrite the same row rather than
    // adding rows, so this statement leaves one row however often a runs.
    AppInstance.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '581174e22a3958a7830f92c8fc736d84')");
  }

  @Override
  public final void b(SqlDatabase db) {
    // Only the five data tables are dropped, and all their rows with them; room_master_table is
    // left in place.
    AppInstance.execSql(db, "DROP TABLE IF EXISTS `trans`");
    AppInstance.execSql(db, "DROP TABLE IF EXISTS `ledger`");
    AppInstance.execSql(db, "DROP TABLE IF EXISTS `category`");
    AppInstance.execSql(db, "DROP TABLE IF EXISTS `account`");
    AppInstance.execSql(db, "DROP TABLE IF EXISTS `budget`");
  }

  @Override
  public final void c(SqlDatabase db) {
  }

  @Override
  public final void d(SqlDatabase db) {
    database.o(db);
  }

  @Override
  public final void e(SqlDatabase db) {
  }

  @Override
  public final void f(SqlDatabase db) {
    MigrationUtil.prepare(db);
  }

  // Compares each expected table layout with the one found in the database.
  @Override
  public final e0_2 g(SqlDatabase db) {
    // The capacity equals the column count of trans in a, 17 columns; the maps below follow the
    // same rule with 16, 13, 12 and 10.
    final HashMap<String, d_2> _columnsTrans = new HashMap<String, d_2>(17);
    // Only createTime gets 1 as first argument, matching PRIMARY KEY(`createTime`). The boolean is
    // true exactly for columns declared NOT NULL, so note and noteImg carry false.
    _columnsTrans.put("createTime", new d_2(1, "createTime", "INTEGER", null, true, 1));
    _columnsTrans.put("updateTime", new d_2(0, "updateTime", "INTEGER", null, true, 1));
    _columnsTrans.put("ledgerId", new d_2(0, "ledgerId", "INTEGER", null, true, 1));
    _columnsTrans.put("type", new d_2(0, "type", "INTEGER", null, true, 1));
    _columnsTrans.put("amount", new d_2(0, "amount", "REAL", null, true, 1));
    _columnsTrans.put("category", new d_2(0, "category", "INTEGER", null, true, 1));
    _columnsTrans.put("payFrom", new d_2(0, "payFrom", "INTEGER", null, true, 1));
    _columnsTrans.put("payTo", new d_2(0, "payTo", "INTEGER", null, true, 1));
    _columnsTrans.put("createDate", new d_2(0, "createDate", "INTEGER", null, true, 1));
    _columnsTrans.put("loop", new d_2(0, "loop", "INTEGER", null, true, 1));
    _columnsTrans.put("loopCreateDate", new d_2(0, "loopCreateDate", "INTEGER", null, true, 1));
    _columnsTrans.put("loopStartTime", new d_2(0, "loopStartTime", "INTEGER", null, true, 1));
    _columnsTrans.put("loopCount", new d_2(0, "loopCount", "INTEGER", null, true, 1));
    _columnsTrans.put("note", new d_2(0, "note", "TEXT", null, false, 1));
    _columnsTrans.put("noteImg", new d_2(0, "noteImg", "TEXT", null, false, 1));
    _columnsTrans.put("status", new d_2(0, "status", "INTEGER", null, true, 1));
    _columnsTrans.put("source", new d_2(0, "source", "INTEGER", null, true, 1));
    // Both sets are empty because the CREATE statements declare no foreign keys and no indexes.
    // Adding either in a needs a matching entry here.
    final HashSet _foreignKeysTrans = new HashSet(0);
    final HashSet _indicesTrans = new HashSet(0);
    final g_2 _infoTrans = new g_2("trans", _columnsTrans, _foreignKeysTrans, _indicesTrans);
    // Any difference between the expected layout and what c_2.J returns for trans fails the check.
    // The first failing table ends g, so tables after it are not compared.
    final g_2 _existingTrans = c_2.J(db, "trans");
    if (!_infoTrans.equals(_existingTrans)) {
      // The message names the table, its entity class and both layouts, so a mismatch can be
      // traced to the exact column.
      return new e0_2(false, "trans(com.manager.money.database.TransEntity).\n"
              + " Expected:\n" + _infoTrans + "\n"
              + " Found:\n" + _existingTrans);
    }
    final HashMap<String, d_2> _columnsLedger = new HashMap<String, d_2>(16);
    _columnsLedger.put("createTime", new d_2(1, "createTime", "INTEGER", null, true, 1));
    _columnsLedger.put("updateTime", new d_2(0, "updateTime", "INTEGER", null, true, 1));
    _columnsLedger.put("priority", new d_2(0, "priority", "INTEGER", null, true, 1));
    _columnsLedger.put("name", new d_2(0, "name", "TEXT", null, false, 1));
    _columnsLedger.put("logo", new d_2(0, "logo", "TEXT", null, false, 1));
    _columnsLedger.put("weekStart", new d_2(0, "weekStart", "INTEGER", null, true, 1));
    _columnsLedger.put("dateFormat", new d_2(0, "dateFormat", "INTEGER", null, true, 1));
    _columnsLedger.put("numFormat", new d_2(0, "numFormat", "INTEGER", null, true, 1));
    _columnsLedger.put("fractionDigits", new d_2(0, "fractionDigits", "INTEGER", null, true, 1));
    _columnsLedger.put("country", new d_2(0, "country", "TEXT", null, false, 1));
    _columnsLedger.put("currencyCode", new d_2(0, "currencyCode", "TEXT", null, false, 1));
    _columnsLedger.put("currencySymbol", new d_2(0, "currencySymbol", "TEXT", null, false, 1));
    _columnsLedger.put("currencySymbolFull", new d_2(0, "currencySymbolFull", "TEXT", null, false, 1));
    _columnsLedger.put("vip", new d_2(0, "vip", "INTEGER", null, true, 1));
    _columnsLedger.put("position", new d_2(0, "position", "INTEGER", null, true, 1));
    _columnsLedger.put("status", new d_2(0, "status", "INTEGER", null, true, 1));
    final HashSet _foreignKeysLedger = new HashSet(0);
    final HashSet _indicesLedger = new HashSet(0);
    final g_2 _infoLedger = new g_2("ledger", _columnsLedger, _foreignKeysLedger, _indicesLedger);
    final g_2 _existingLedger = c_2.J(db, "ledger");
    if (!_infoLedger.equals(_existingLedger)) {
      return new e0_2(false, "ledger(com.manager.money.database.LedgerEntity).\n"
              + " Expected:\n" + _infoLedger + "\n"
              + " Found:\n" + _existingLedger);
    }
    final HashMap<String, d_2> _columnsCategory = new HashMap<String, d_2>(13);
    _columnsCategory.put("createTime", new d_2(1, "createTime", "INTEGER", null, true, 1));
    _columnsCategory.put("updateTime", new d_2(0, "updateTime", "INTEGER", null, true, 1));
    _columnsCategory.put("ledgerId", new d_2(0, "ledgerId", "INTEGER", null, true, 1));
    _columnsCategory.put("name", new d_2(0, "name", "TEXT", null, false, 1));
    _columnsCategory.put("icon", new d_2(0, "icon", "TEXT", null, false, 1));
    _columnsCategory.put("iconType", new d_2(0, "iconType", "INTEGER", null, true, 1));
    _columnsCategory.put("iconColor", new d_2(0, "iconColor", "TEXT", null, false, 1));
    _columnsCategory.put("usedTime", new d_2(0, "usedTime", "INTEGER", null, true, 1));
    // The capital L must match the DDL spelling exactly; the map key and the name passed in are
    // both compared.
    _columnsCategory.put("Level1Id", new d_2(0, "Level1Id", "INTEGER", null, true, 1));
    _columnsCategory.put("positionL1", new d_2(0, "positionL1", "INTEGER", null, true, 1));
    _columnsCategory.put("positionL2", new d_2(0, "positionL2", "INTEGER", null, true, 1));
    _columnsCategory.put("type", new d_2(0, "type", "INTEGER", null, true, 1));
    _columnsCategory.put("status", new d_2(0, "status", "INTEGER", null, true, 1));
    final HashSet _foreignKeysCategory = new HashSet(0);
    final HashSet _indicesCategory = new HashSet(0);
    final g_2 _infoCategory = new g_2("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
    final g_2 _existingCategory = c_2.J(db, "category");
    if (!_infoCategory.equals(_existingCategory)) {
      return new e0_2(false, "category(com.manager.money.database.CategoryEntity).\n"
              + " Expected:\n" + _infoCategory + "\n"
              + " Found:\n" + _existingCategory);
    }
    final HashMap<String, d_2> _columnsAccount = new HashMap<String, d_2>(12);
    _columnsAccount.put("createTime", new d_2(1, "createTime", "INTEGER", null, true, 1));
    _columnsAccount.put("updateTime", new d_2(0, "updateTime", "INTEGER", null, true, 1));
    _columnsAccount.put("ledgerId", new d_2(0, "ledgerId", "INTEGER", null, true, 1));
    _columnsAccount.put("name", new d_2(0, "name", "TEXT", null, false, 1));
    _columnsAccount.put("icon", new d_2(0, "icon", "TEXT", null, false, 1));
    _columnsAccount.put("iconType", new d_2(0, "iconType", "INTEGER", null, true, 1));
    // balance, owed and remain are REAL in the DDL; a change to INTEGER in either place alone
    // fails the check.
    _columnsAccount.put("balance", new d_2(0, "balance", "REAL", null, true, 1));
    _columnsAccount.put("owed", new d_2(0, "owed", "REAL", null, true, 1));
    _columnsAccount.put("remain", new d_2(0, "remain", "REAL", null, true, 1));
    _columnsAccount.put("type", new d_2(0, "type", "INTEGER", null, true, 1));
    _columnsAccount.put("status", new d_2(0, "status", "INTEGER", null, true, 1));
    _columnsAccount.put("vip", new d_2(0, "vip", "INTEGER", null, true, 1));
    final HashSet _foreignKeysAccount = new HashSet(0);
    final HashSet _indicesAccount = new HashSet(0);
    final g_2 _infoAccount = new g_2("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
    final g_2 _existingAccount = c_2.J(db, "account");
    if (!_infoAccount.equals(_existingAccount)) {
      return new e0_2(false, "account(com.manager.money.database.AccountEntity).\n"
              + " Expected:\n" + _infoAccount + "\n"
              + " Found:\n" + _existingAccount);
    }
    final HashMap<String, d_2> _columnsBudget = new HashMap<String, d_2>(10);
    _columnsBudget.put("createTime", new d_2(1, "createTime", "INTEGER", null, true, 1));
    _columnsBudget.put("updateTime", new d_2(0, "updateTime", "INTEGER", null, true, 1));
    _columnsBudget.put("ledgerId", new d_2(0, "ledgerId", "INTEGER", null, true, 1));
    _columnsBudget.put("name", new d_2(0, "name", "TEXT", null, false, 1));
    _columnsBudget.put("amount", new d_2(0, "amount", "REAL", null, true, 1));
    _columnsBudget.put("startDate", new d_2(0, "startDate", "INTEGER", null, true, 1));
    _columnsBudget.put("endDate", new d_2(0, "endDate", "INTEGER", null, true, 1));
    _columnsBudget.put("category", new d_2(0, "category", "INTEGER", null, true, 1));
    _columnsBudget.put("status", new d_2(0, "status", "INTEGER", null, true, 1));
    _columnsBudget.put("source", new d_2(0, "source", "INTEGER", null, true, 1));
    final HashSet _foreignKeysBudget = new HashSet(0);
    final HashSet _indicesBudget = new HashSet(0);
    final g_2 _infoBudget = new g_2("budget", _columnsBudget, _foreignKeysBudget, _indicesBudget);
    final g_2 _existingBudget = c_2.J(db, "budget");
    if (!_infoBudget.equals(_existingBudget)) {
      return new e0_2(false, "budget(com.manager.money.database.BudgetEntity).\n"
              + " Expected:\n" + _infoBudget + "\n"
              + " Found:\n" + _existingBudget);
    }
    // Reached only when all five tables match their expected layouts.
    return new e0_2(true, null);
  }
}
