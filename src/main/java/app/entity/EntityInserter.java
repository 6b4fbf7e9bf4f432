/*
 * Supplies Room's insert adapter with one INSERT OR REPLACE statement per entity table, chosen by
 * kind, and binds every column of the matching entity type. The registry builds one instance per
 * table and shares it between single inserts and the list inserts in TransWriteCallable. The base
 * class prepares the SQL that createQuery returns and calls bind for each entity. Because of OR
 * REPLACE, a row that collides with an existing unique key is replaced, so every write acts as an
 * upsert.
 */
package app.entity;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class EntityInserter extends EntityInsertAdapter<Object> {
   /**
    * Selects the table: 0 ledger, 1 trans, 2 account, 3 category, any other value budget.
    * EntityDeleter numbers the same tables differently.
    */
   public final int kind;

   public EntityInserter(int kind) {
      super();
      this.kind = kind;
   }

   // Insert-or-replace statement for the entity kind
   @Override
   public final String createQuery() {
      // Each column list, its placeholder count and the bind indices in bind() must stay in step:
      // ledger 16, trans 17, account 12, category 13, budget 10. Adding a column means changing
      // all three.
      switch (this.kind) {
         case 0: return "INSERT OR REPLACE INTO `ledger` (`createTime`,`updateTime`,`priority`,`name`,`logo`,`weekStart`,`dateFormat`,`numFormat`,`fractionDigits`,`country`,`currencyCode`,`currencySymbol`,`currencySymbolFull`,`vip`,`position`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         case 1: return "INSERT OR REPLACE INTO `trans` (`createTime`,`updateTime`,`ledgerId`,`type`,`amount`,`category`,`payFrom`,`payTo`,`createDate`,`loop`,`loopCreateDate`,`loopStartTime`,`loopCount`,`note`,`noteImg`,`status`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         case 2: return "INSERT OR REPLACE INTO `account` (`createTime`,`updateTime`,`ledgerId`,`name`,`icon`,`iconType`,`balance`,`owed`,`remain`,`type`,`status`,`vip`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
         case 3: return "INSERT OR REPLACE INTO `category` (`createTime`,`updateTime`,`ledgerId`,`name`,`icon`,`iconType`,`iconColor`,`usedTime`,`Level1Id`,`positionL1`,`positionL2`,`type`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
         default: return "INSERT OR REPLACE INTO `budget` (`createTime`,`updateTime`,`ledgerId`,`name`,`amount`,`startDate`,`endDate`,`category`,`status`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
   }

   // Binds all columns of the entity in statement order
   @Override
   public final void bind(SQLiteStatement statement, Object entity) {

      // The cast must match the table createQuery() picked for the same kind. A mismatched entity throws
      // ClassCastException before anything is bound.
      switch (this.kind) {
         // Each case must cast to the entity for its own table; kind 0 is LedgerEntity because
         // case 0 of createQuery writes the ledger table.
         case 0: {
            var _tmpEntity = (LedgerEntity) entity;
            // createTime is bound first for every table, and it is also the column EntityDeleter
            // matches on.
            statement.bindLong(1, _tmpEntity.createTime);
            statement.bindLong(2, _tmpEntity.updateTime);
            statement.bindLong(3, _tmpEntity.priority);
            String _tmpName = _tmpEntity.name;
            // Nullable text fields bind SQL NULL when the field is null, so a missing value is
            // stored as NULL rather than as text.
            if (_tmpName == null) {
                statement.bindNull(4);
            } else {
                statement.bindText(4, _tmpName);
            }

            String _tmpLogo = _tmpEntity.logo;
            if (_tmpLogo == null) {
                statement.bindNull(5);
            } else {
                statement.bindText(5, _tmpLogo);
            }

            statement.bindLong(6, _tmpEntity.weekStart);
            statement.bindLong(7, _tmpEntity.dateFormat);
            statement.bindLong(8, _tmpEntity.numFormat);
            statement.bindLong(9, _tmpEntity.fractionDigits);
            String _tmpCountry = _tmpEntity.country;
            if (_tmpCountry == null) {
                statement.bindNull(10);
            } else {
                statement.bindText(10, _tmpCountry);
            }

            String _tmpCurrencyCode = _tmpEntity.currencyCode;
            if (_tmpCurrencyCode == null) {
                statement.bindNull(11);
            } else {
                statement.bindText(11, _tmpCurrencyCode);
            }

            String _tmpCurrencySymbol = _tmpEntity.currencySymbol;
            if (_tmpCurrencySymbol == null) {
                statement.bindNull(12);
            } else {
                statement.bindText(12, _tmpCurrencySymbol);
            }

            String _tmpCurrencySymbolFull = _tmpEntity.currencySymbolFull;
            if (_tmpCurrencySymbolFull == null) {
                statement.bindNull(13);
            } else {
                statement.bindText(13, _tmpCurrencySymbolFull);
            }

            // The boolean vip is stored as 1 or 0, since SQLite has no separate boolean type.
            statement.bindLong(14, _tmpEntity.vip ? 1L : 0L);
            statement.bindLong(15, _tmpEntity.position);
            statement.bindLong(16, _tmpEntity.status);
         } break;
         // Transactions bind 17 values, and amount is the only real-number column among them.
         case 1: {
            var _tmpEntity_1 = (TransEntity) entity;
            statement.bindLong(1, _tmpEntity_1.createTime);
            statement.bindLong(2, _tmpEntity_1.updateTime);
            statement.bindLong(3, _tmpEntity_1.ledgerId);
            statement.bindLong(4, _tmpEntity_1.type);
            statement.bindDouble(5, _tmpEntity_1.amount);
            statement.bindLong(6, _tmpEntity_1.category);
            statement.bindLong(7, _tmpEntity_1.payFrom);
            statement.bindLong(8, _tmpEntity_1.payTo);
            statement.bindLong(9, _tmpEntity_1.createDate);
            // Positions 10 to 13 hold the loop fields in column order: loop, loopCreateDate,
            // loopStartTime, loopCount.
            statement.bindLong(10, _tmpEntity_1.loop);
            statement.bindLong(11, _tmpEntity_1.loopCreateDate);
            statement.bindLong(12, _tmpEntity_1.loopStartTime);
            statement.bindLong(13, _tmpEntity_1.loopCount);
            // note and noteImg are the only nullable text fields of a transaction.
            String _tmpNote = _tmpEntity_1.note;
            if (_tmpNote == null) {
                statement.bindNull(14);
            } else {
                statement.bindText(14, _tmpNote);
            }

            String _tmpNoteImg = _tmpEntity_1.noteImg;
            if (_tmpNoteImg == null) {
                statement.bindNull(15);
            } else {
                statement.bindText(15, _tmpNoteImg);
            }

            statement.bindLong(16, _tmpEntity_1.status);
            // source fills the 17th and final placeholder of the trans statement.
            statement.bindLong(17, _tmpEntity_1.source);
         } break;
         // Accounts bind 12 values. balance, owed and remain are the real-number columns at 7, 8
         // and 9, and vip is again stored as 1 or 0.
         case 2: {
            var _tmpEntity_1 = (AccountEntity) entity;
            statement.bindLong(1, _tmpEntity_1.createTime);
            statement.bindLong(2, _tmpEntity_1.updateTime);
            statement.bindLong(3, _tmpEntity_1.ledgerId);
            String _tmpName_1 = _tmpEntity_1.name;
            if (_tmpName_1 == null) {
                statement.bindNull(4);
            } else {
                statement.bindText(4, _tmpName_1);
            }

            String _tmpIcon = _tmpEntity_1.icon;
            if (_tmpIcon == null) {
                statement.bindNull(5);
            } else {
                statement.bindText(5, _tmpIcon);
            }

            statement.bindLong(6, _tmpEntity_1.iconType);
            statement.bindDouble(7, _tmpEntity_1.balance);
            statement.bindDouble(8, _tmpEntity_1.owed);
            statement.bindDouble(9, _tmpEntity_1.remain);
            statement.bindLong(10, _tmpEntity_1.type);
            statement.bindLong(11, _tmpEntity_1.status);
            statement.bindLong(12, _tmpEntity_1.vip ? 1L : 0L);
         } break;
         // Categories bind 13 values, with name, icon and iconColor nullable; level1Id fills the
         // column spelled Level1Id at position 9.
         case 3: {
            var _tmpEntity_2 = (CategoryEntity) entity;
            statement.bindLong(1, _tmpEntity_2.createTime);
            statement.bindLong(2, _tmpEntity_2.updateTime);
            statement.bindLong(3, _tmpEntity_2.ledgerId);
            String _tmpName_2 = _tmpEntity_2.name;
            if (_tmpName_2 == null) {
                statement.bindNull(4);
            } else {
                statement.bindText(4, _tmpName_2);
            }

            String _tmpIcon_1 = _tmpEntity_2.icon;
            if (_tmpIcon_1 == null) {
                statement.bindNull(5);
            } else {
                statement.bindText(5, _tmpIcon_1);
            }

            statement.bindLong(6, _tmpEntity_2.iconType);
            String _tmpIconColor = _tmpEntity_2.iconColor;
            if (_tmpIconColor == null) {
                statement.bindNull(7);
            } else {
                statement.bindText(7, _tmpIconColor);
            }

            statement.bindLong(8, _tmpEntity_2.usedTime);
            statement.bindLong(9, _tmpEntity_2.level1Id);
            statement.bindLong(10, _tmpEntity_2.positionL1);
            statement.bindLong(11, _tmpEntity_2.positionL2);
            statement.bindLong(12, _tmpEntity_2.type);
            statement.bindLong(13, _tmpEntity_2.status);
         } break;
         // Budgets bind 10 values; amount is the one real-number column and name the one nullable
         // text column.
         default: {
            var _tmpEntity_3 = (BudgetEntity) entity;
            statement.bindLong(1, _tmpEntity_3.createTime);
            statement.bindLong(2, _tmpEntity_3.updateTime);
            statement.bindLong(3, _tmpEntity_3.ledgerId);
            String _tmpName_3 = _tmpEntity_3.name;
            if (_tmpName_3 == null) {
                statement.bindNull(4);
            } else {
                statement.bindText(4, _tmpName_3);
            }

            statement.bindDouble(5, _tmpEntity_3.amount);
            statement.bindLong(6, _tmpEntity_3.startDate);
            statement.bindLong(7, _tmpEntity_3.endDate);
            statement.bindLong(8, _tmpEntity_3.category);
            // status and source close the budget row at 9 and 10, the last placeholders of the
            // budget statement.
            statement.bindLong(9, _tmpEntity_3.status);
            statement.bindLong(10, _tmpEntity_3.source);
         }
      }

   }
}
