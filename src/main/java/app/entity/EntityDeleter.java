/*
 * Supplies Room's delete adapter with one DELETE statement per entity table, chosen by kind, and
 * binds the entity's createTime as the only parameter. The registry builds one instance per table.
 * The base class's handle prepares the SQL that createQuery returns and calls bind with the entity
 * before stepping the statement.
 */
package app.entity;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class EntityDeleter extends EntityDeleteOrUpdateAdapter<Object> {
   /**
    * Selects the table: 0 budget, 1 ledger, 2 trans, 3 account, any other value category. This
    * order differs from the one EntityInserter uses.
    */
   public final int kind;

   public EntityDeleter(int kind) {
      super();
      this.kind = kind;
   }

   // Delete statement for the entity kind
   @Override
   public final String createQuery() {
      switch (this.kind) {
         // Each statement removes every row of its table whose createTime equals the bound value.
         case 0: return "DELETE FROM `budget` WHERE `createTime` = ?";
         case 1: return "DELETE FROM `ledger` WHERE `createTime` = ?";
         case 2: return "DELETE FROM `trans` WHERE `createTime` = ?";
         case 3: return "DELETE FROM `account` WHERE `createTime` = ?";
         default: return "DELETE FROM `category` WHERE `createTime` = ?";
      }
   }

   // Binds the entity's createTime key
   @Override
   public final void bind(SQLiteStatement statement, Object entity) {

      // The entity must be the type that createQuery() picked for the same kind. Any other type throws
      // ClassCastException before the bind.
      switch (this.kind) {
         case 0: {
            var _tmpEntity = (BudgetEntity) entity;
            statement.bindLong(1, _tmpEntity.createTime);
         } break;
         case 1: {
            var _tmpEntity = (LedgerEntity) entity;
            statement.bindLong(1, _tmpEntity.createTime);
         } break;
         case 2: {
            var _tmpEntity = (TransEntity) entity;
            statement.bindLong(1, _tmpEntity.createTime);
         } break;
         case 3: {
            var _tmpEntity = (AccountEntity) entity;
            statement.bindLong(1, _tmpEntity.createTime);
         } break;
         default: {
            var _tmpEntity = (CategoryEntity) entity;
            statement.bindLong(1, _tmpEntity.createTime);
         }
      }

   }
}
