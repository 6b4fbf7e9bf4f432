package app.entity;

import com.manager.money.database.MoneyDatabase_Impl;

/**
 * Holds one inserter and one deleter per table. Inserter and deleter kinds use different
 * numbering, so ledger is inserter 0 but deleter 1. Each number here must match its class's
 * switch.
 */
public final class DaoRegistry {
    public final EntityInserter transInserter;
    public final EntityInserter accountInserter;
    public final EntityInserter categoryInserter;
    public final EntityInserter budgetInserter;
    public final EntityDeleter budgetDeleter;

    public final EntityDeleter transDeleter;
    public final EntityDeleter accountDeleter;
    public final EntityDeleter categoryDeleter;
    public final EntityInserter ledgerInserter;
    public final EntityDeleter ledgerDeleter;

    public final MoneyDatabase_Impl database;

    public DaoRegistry(MoneyDatabase_Impl database) {
        this.database = database;
        this.ledgerInserter = new EntityInserter(0);
        this.transInserter = new EntityInserter(1);
        this.accountInserter = new EntityInserter(2);
        this.categoryInserter = new EntityInserter(3);
        this.budgetInserter = new EntityInserter(4);
        this.ledgerDeleter = new EntityDeleter(1);
        this.transDeleter = new EntityDeleter(2);
        this.accountDeleter = new EntityDeleter(3);
        this.categoryDeleter = new EntityDeleter(4);
        this.budgetDeleter = new EntityDeleter(0);
    }
}
