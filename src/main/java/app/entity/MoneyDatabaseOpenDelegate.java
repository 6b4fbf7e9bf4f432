/*
 * Creates, drops and checks the SQLite tables that hold transaction, ledger, category, account and
 * budget records for a Room database. createAllTables issues the CREATE statements, dropAllTables
 * removes the five data tables, and onValidateSchema builds each expected layout as a TableInfo
 * and compares it with what the live database reports. The constructor passes schema version 3 and
 * an identity hash to RoomOpenDelegate, and createAllTables writes that same hash into
 * room_master_table, so the two strings must stay equal. onOpen hands each opened connection to
 * the MoneyDatabase_Impl in the only field, onPreMigrate clears FTS sync triggers, and onCreate
 * and onPostMigrate do nothing.
 */
package app.entity;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.manager.money.database.MoneyDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds the five-table schema (trans, ledger, category, account, budget) in two places: the CREATE
 * statements in createAllTables and the expected layouts in onValidateSchema. Any column change must be made in both, or the
 * check in onValidateSchema fails for that table.
 */
public final class MoneyDatabaseOpenDelegate extends RoomOpenDelegate {
  /**
   * Set once in the constructor and read only by onOpen; no other method of this class uses it.
   */
  public final MoneyDatabase_Impl database;

  public MoneyDatabaseOpenDelegate(final MoneyDatabase_Impl database) {
    // The arguments are the schema version, the identity hash and a legacy hash. The identity hash
    // must equal the string inserted into room_master_table by createAllTables, so that the stored
    // value matches the one Room expects on later opens.
    super(3, "581174e22a3958a7830f92c8fc736d84", "b38e561cbb5d1ccb85db37139a84154d");
    this.database = database;
  }

  @Override
  public final void createAllTables(SQLiteConnection db) {
    // Every table keys on createTime alone, so two rows of one table can never share a createTime.
    // The column names, types and NOT NULL flags here must match the layout built for trans in onValidateSchema.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `trans` (`createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `ledgerId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `amount` REAL NOT NULL, `category` INTEGER NOT NULL, `payFrom` INTEGER NOT NULL, `payTo` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `loop` INTEGER NOT NULL, `loopCreateDate` INTEGER NOT NULL, `loopStartTime` INTEGER NOT NULL, `loopCount` INTEGER NOT NULL, `note` TEXT, `noteImg` TEXT, `status` INTEGER NOT NULL, `source` INTEGER NOT NULL, PRIMARY KEY(`createTime`))");
    // The same rules apply as for trans: columns declared without NOT NULL (name, logo, country
    // and the three currency columns) must be listed with notNull false in onValidateSchema.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `ledger` (`createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `name` TEXT, `logo` TEXT, `weekStart` INTEGER NOT NULL, `dateFormat` INTEGER NOT NULL, `numFormat` INTEGER NOT NULL, `fractionDigits` INTEGER NOT NULL, `country` TEXT, `currencyCode` TEXT, `currencySymbol` TEXT, `currencySymbolFull` TEXT, `vip` INTEGER NOT NULL, `position` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`createTime`))");
    // Level1Id keeps its capital L, and onValidateSchema must use exactly the same spelling.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `category` (`createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `ledgerId` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `iconType` INTEGER NOT NULL, `iconColor` TEXT, `usedTime` INTEGER NOT NULL, `Level1Id` INTEGER NOT NULL, `positionL1` INTEGER NOT NULL, `positionL2` INTEGER NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`createTime`))");
    // balance, owed and remain are REAL NOT NULL, so onValidateSchema lists them as REAL with
    // notNull true. Changing one to INTEGER here without changing it there fails the account
    // check.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `account` (`createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `ledgerId` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `iconType` INTEGER NOT NULL, `balance` REAL NOT NULL, `owed` REAL NOT NULL, `remain` REAL NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `vip` INTEGER NOT NULL, PRIMARY KEY(`createTime`))");
    // startDate and endDate are plain INTEGER columns; nothing in this schema requires one to come
    // before the other.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `budget` (`createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `ledgerId` INTEGER NOT NULL, `name` TEXT, `amount` REAL NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `category` INTEGER NOT NULL, `status` INTEGER NOT NULL, `source` INTEGER NOT NULL, PRIMARY KEY(`createTime`))");
    // Room's bookkeeping table. It is not checked by onValidateSchema, and dropAllTables leaves it
    // in place.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE on the fixed id 42 overwrites the same row on every run instead of adding
    // one, so repeated calls leave a single identity hash.
    SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '581174e22a3958a7830f92c8fc736d84')");
  }

  /**
   * Drops only the five data tables. IF EXISTS skips a missing table instead of raising an error,
   * and room_master_table survives, its row being overwritten when createAllTables runs again.
   */
  @Override
  public final void dropAllTables(SQLiteConnection db) {
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `trans`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `ledger`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `category`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `account`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `budget`");
  }

  /**
   * Left empty: all tables are made in createAllTables and no starting rows are inserted.
   */
  @Override
  public final void onCreate(SQLiteConnection db) {
  }

  @Override
  public final void onOpen(SQLiteConnection db) {
    // Passes the current connection to the database object so its invalidation tracker is set up
    // on this connection.
    database.initInvalidationTracker(db);
  }

  /**
   * Empty: nothing is adjusted after migrations run.
   */
  @Override
  public final void onPostMigrate(SQLiteConnection db) {
  }

  @Override
  public final void onPreMigrate(SQLiteConnection db) {
    // Clears any FTS sync triggers Room created before migration steps run; the CREATE statements
    // above declare no FTS tables.
    DBUtil.dropFtsSyncTriggers(db);
  }

  // Compares each expected table layout with the one found in the database.
  @Override
  public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
    // The capacity equals the column count of trans in createAllTables, 17 columns; the maps below follow the
    // same rule with 16, 13, 12 and 10.
    final HashMap<String, TableInfo.Column> _columnsTrans = new HashMap<String, TableInfo.Column>(17);
    // The arguments are column name, declared type, notNull, position in the primary key and
    // default value. createTime gets position 1 because PRIMARY KEY(`createTime`) is a one-column
    // key, while every other column passes 0, meaning it is not part of the key.
    _columnsTrans.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 1, null, 1));
    _columnsTrans.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
    _columnsTrans.put("ledgerId", new TableInfo.Column("ledgerId", "INTEGER", true, 0, null, 1));
    _columnsTrans.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
    // amount is REAL NOT NULL in the CREATE statement, hence type REAL and notNull true.
    _columnsTrans.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
    _columnsTrans.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, 1));
    _columnsTrans.put("payFrom", new TableInfo.Column("payFrom", "INTEGER", true, 0, null, 1));
    _columnsTrans.put("payTo", new TableInfo.Column("payTo", "INTEGER", true, 0, null, 1));
    _columnsTrans.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, 1));
    _columnsTrans.put("loop", new TableInfo.Column("loop", "INTEGER", true, 0, null, 1));
    _columnsTrans.put("loopCreateDate", new TableInfo.Column("loopCreateDate", "INTEGER", true, 0, null, 1));
    _columnsTrans.put("loopStartTime", new TableInfo.Column("loopStartTime", "INTEGER", true, 0, null, 1));
    _columnsTrans.put("loopCount", new TableInfo.Column("loopCount", "INTEGER", true, 0, null, 1));
    // note and noteImg are TEXT without NOT NULL, so notNull is false. If the live table reported
    // either one as NOT NULL, the equals call below would fail for trans.
    _columnsTrans.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
    _columnsTrans.put("noteImg", new TableInfo.Column("noteImg", "TEXT", false, 0, null, 1));
    _columnsTrans.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
    _columnsTrans.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, 1));
    // Both sets are empty because the CREATE statements declare no foreign keys and no indexes.
    // Adding either in createAllTables needs a matching entry here.
    final HashSet _foreignKeysTrans = new HashSet(0);
    final HashSet _indicesTrans = new HashSet(0);
    // Bundles the expected columns, foreign keys and indexes under the table name so the whole
    // layout is compared in one equals call.
    final TableInfo _infoTrans = new TableInfo("trans", _columnsTrans, _foreignKeysTrans, _indicesTrans);
    // Any difference between the expected layout and what TableInfo.read returns for trans fails the check.
    // The first failing table ends the check, so tables after it are not compared.
    final TableInfo _existingTrans = TableInfo.read(db, "trans");
    // Worked case: if the trans table in the database lacks noteImg, TableInfo.read returns 16
    // columns against the 17 expected, the column maps differ, and the branch below runs.
    if (!_infoTrans.equals(_existingTrans)) {
      // The message names the table and the entity class it maps to, then prints both layouts,
      // Expected first and Found second, so the differing column can be found by comparing the two
      // dumps.
      return new RoomOpenDelegate.ValidationResult(false, "trans(com.manager.money.database.TransEntity).\n"
              + " Expected:\n" + _infoTrans + "\n"
              + " Found:\n" + _existingTrans);
    }
    // The ledger layout has 16 entries, one per column of the ledger CREATE statement, with
    // createTime again as the only key column.
    final HashMap<String, TableInfo.Column> _columnsLedger = new HashMap<String, TableInfo.Column>(16);
    _columnsLedger.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 1, null, 1));
    _columnsLedger.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
    _columnsLedger.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
    _columnsLedger.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
    _columnsLedger.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
    _columnsLedger.put("weekStart", new TableInfo.Column("weekStart", "INTEGER", true, 0, null, 1));
    _columnsLedger.put("dateFormat", new TableInfo.Column("dateFormat", "INTEGER", true, 0, null, 1));
    _columnsLedger.put("numFormat", new TableInfo.Column("numFormat", "INTEGER", true, 0, null, 1));
    _columnsLedger.put("fractionDigits", new TableInfo.Column("fractionDigits", "INTEGER", true, 0, null, 1));
    _columnsLedger.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
    _columnsLedger.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, 1));
    _columnsLedger.put("currencySymbol", new TableInfo.Column("currencySymbol", "TEXT", false, 0, null, 1));
    _columnsLedger.put("currencySymbolFull", new TableInfo.Column("currencySymbolFull", "TEXT", false, 0, null, 1));
    _columnsLedger.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, 1));
    _columnsLedger.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
    _columnsLedger.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
    final HashSet _foreignKeysLedger = new HashSet(0);
    final HashSet _indicesLedger = new HashSet(0);
    final TableInfo _infoLedger = new TableInfo("ledger", _columnsLedger, _foreignKeysLedger, _indicesLedger);
    final TableInfo _existingLedger = TableInfo.read(db, "ledger");
    if (!_infoLedger.equals(_existingLedger)) {
      return new RoomOpenDelegate.ValidationResult(false, "ledger(com.manager.money.database.LedgerEntity).\n"
              + " Expected:\n" + _infoLedger + "\n"
              + " Found:\n" + _existingLedger);
    }
    // The category layout has 13 entries; iconColor is the one TEXT column here besides name and
    // icon, and all three are nullable.
    final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(13);
    _columnsCategory.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 1, null, 1));
    _columnsCategory.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
    _columnsCategory.put("ledgerId", new TableInfo.Column("ledgerId", "INTEGER", true, 0, null, 1));
    _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
    _columnsCategory.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
    _columnsCategory.put("iconType", new TableInfo.Column("iconType", "INTEGER", true, 0, null, 1));
    _columnsCategory.put("iconColor", new TableInfo.Column("iconColor", "TEXT", false, 0, null, 1));
    _columnsCategory.put("usedTime", new TableInfo.Column("usedTime", "INTEGER", true, 0, null, 1));
    // The map key and the column name both keep the capital L from the CREATE statement, because
    // map keys are matched by exact string.
    _columnsCategory.put("Level1Id", new TableInfo.Column("Level1Id", "INTEGER", true, 0, null, 1));
    _columnsCategory.put("positionL1", new TableInfo.Column("positionL1", "INTEGER", true, 0, null, 1));
    _columnsCategory.put("positionL2", new TableInfo.Column("positionL2", "INTEGER", true, 0, null, 1));
    _columnsCategory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
    _columnsCategory.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
    final HashSet _foreignKeysCategory = new HashSet(0);
    final HashSet _indicesCategory = new HashSet(0);
    final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
    final TableInfo _existingCategory = TableInfo.read(db, "category");
    if (!_infoCategory.equals(_existingCategory)) {
      return new RoomOpenDelegate.ValidationResult(false, "category(com.manager.money.database.CategoryEntity).\n"
              + " Expected:\n" + _infoCategory + "\n"
              + " Found:\n" + _existingCategory);
    }
    // The order of the put calls does not matter, because columns are held in a map keyed by name.
    // Only each name's type, notNull flag and key position are compared.
    final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(12);
    _columnsAccount.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 1, null, 1));
    _columnsAccount.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
    _columnsAccount.put("ledgerId", new TableInfo.Column("ledgerId", "INTEGER", true, 0, null, 1));
    _columnsAccount.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
    _columnsAccount.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
    _columnsAccount.put("iconType", new TableInfo.Column("iconType", "INTEGER", true, 0, null, 1));
    _columnsAccount.put("balance", new TableInfo.Column("balance", "REAL", true, 0, null, 1));
    _columnsAccount.put("owed", new TableInfo.Column("owed", "REAL", true, 0, null, 1));
    _columnsAccount.put("remain", new TableInfo.Column("remain", "REAL", true, 0, null, 1));
    _columnsAccount.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
    _columnsAccount.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
    _columnsAccount.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, 1));
    final HashSet _foreignKeysAccount = new HashSet(0);
    final HashSet _indicesAccount = new HashSet(0);
    final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
    final TableInfo _existingAccount = TableInfo.read(db, "account");
    if (!_infoAccount.equals(_existingAccount)) {
      return new RoomOpenDelegate.ValidationResult(false, "account(com.manager.money.database.AccountEntity).\n"
              + " Expected:\n" + _infoAccount + "\n"
              + " Found:\n" + _existingAccount);
    }
    // Budget is the last table checked, so reaching this point means the four earlier tables all
    // matched.
    final HashMap<String, TableInfo.Column> _columnsBudget = new HashMap<String, TableInfo.Column>(10);
    _columnsBudget.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 1, null, 1));
    _columnsBudget.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
    _columnsBudget.put("ledgerId", new TableInfo.Column("ledgerId", "INTEGER", true, 0, null, 1));
    _columnsBudget.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
    _columnsBudget.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
    _columnsBudget.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, 1));
    _columnsBudget.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, 1));
    _columnsBudget.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, 1));
    _columnsBudget.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
    _columnsBudget.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, 1));
    final HashSet _foreignKeysBudget = new HashSet(0);
    final HashSet _indicesBudget = new HashSet(0);
    final TableInfo _infoBudget = new TableInfo("budget", _columnsBudget, _foreignKeysBudget, _indicesBudget);
    final TableInfo _existingBudget = TableInfo.read(db, "budget");
    if (!_infoBudget.equals(_existingBudget)) {
      return new RoomOpenDelegate.ValidationResult(false, "budget(com.manager.money.database.BudgetEntity).\n"
              + " Expected:\n" + _infoBudget + "\n"
              + " Found:\n" + _existingBudget);
    }
    // Reached only when all five tables match. The null message means no error text is needed.
    return new RoomOpenDelegate.ValidationResult(true, null);
  }
}
