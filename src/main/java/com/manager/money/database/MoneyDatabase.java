/*
 * Builds one process-wide Room database on first use, backed by the file MoneyDatabase.db, with
 * two manual schema migrations registered and main-thread queries permitted; callers reach the
 * data through getTransDao.
 */
package com.manager.money.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import migrations.SchemaMigration;

import com.manager.money.App;

import app.entity.DaoRegistry;

public abstract class MoneyDatabase extends RoomDatabase {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built database to
     * other threads.
     */
    public static volatile MoneyDatabase instance;
    public static final SchemaMigration migration1to2 = new SchemaMigration(1, 2, 7);
    public static final SchemaMigration migration2to3 = new SchemaMigration(2, 3, 8);

    public static MoneyDatabase getInstance() {
        if (instance == null) {
            synchronized (MoneyDatabase.class) {
                // Checked again under the class lock because another thread may have built the
                // instance while this one waited.
                if (instance == null) {
                    App app = App.instance;
                    RoomDatabase.Builder<MoneyDatabase> databaseBuilder = Room.databaseBuilder(
                            app,
                            MoneyDatabase.class,
                            "MoneyDatabase.db"
                    );
                    databaseBuilder.addMigrations(migration1to2);
                    databaseBuilder.addMigrations(migration2to3);
                    databaseBuilder.allowMainThreadQueries();
                    instance = (MoneyDatabase) databaseBuilder.build();
                }
            }
        }
        return instance;
    }

    public abstract DaoRegistry getTransDao();
}
