/*
 * Concrete Room database: it names the five tables (trans, ledger, category, account, budget) for
 * change tracking and clearing, hands schema opening to MoneyDatabaseOpenDelegate, reports no auto
 * migrations, and creates a single DaoRegistry lazily under its own lock.
 */
package com.manager.money.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.entity.DaoRegistry;
import app.entity.MoneyDatabaseOpenDelegate;

public final class MoneyDatabase_Impl extends MoneyDatabase {
    /**
     * Volatile so the unlocked first read in getTransDao sees a registry published by another
     * thread.
     */
    public volatile DaoRegistry transDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap<>(0);
        HashMap hashMap2 = new HashMap<>(0);
        // The two empty maps mean no shadow tables and no views; observers are notified for
        // changes to the five named tables.
        return new InvalidationTracker(this, hashMap, hashMap2, "trans", "ledger", "category", "account", "budget");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new MoneyDatabaseOpenDelegate(this);
    }

    @Override
    public final void clearAllTables() {
        performClear(false, "trans", "ledger", "category", "account", "budget");
    }

    // Opens the protected tracker start to the open delegate, which lives in another package.
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // Empty because every schema step is a manual migration added in
        // MoneyDatabase.getInstance.
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<Class<?>, List<Class<?>>>();
        hashMap.put(DaoRegistry.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final DaoRegistry getTransDao() {
        if (this.transDao != null) {
            return this.transDao;
        } else {
            DaoRegistry daoRegistry;
            synchronized (this) {
                // Second check inside the lock keeps two threads from each creating a DaoRegistry;
                // both return the one stored.
                if (this.transDao == null) {
                    this.transDao = new DaoRegistry(this);
                }
                daoRegistry = this.transDao;
            }
            return daoRegistry;
        }
    }
}
