package com.manager.money.database;

import androidx.room.b0_2;
import androidx.room.d0_2;
import androidx.room.d_2;

import migrations.SchemaMigration;

import com.manager.money.App;

import app.entity.DaoRegistry;

public abstract class MoneyDatabase extends d0_2 {
    public static MoneyDatabase instance;
    public static final SchemaMigration migration1to2 = new SchemaMigration(1, 2, 7);
    public static final SchemaMigration migration2to3 = new SchemaMigration(2, 3, 8);

    /**
     * Lazily builds the one shared database. The second null check inside the lock stops two
     * threads that both saw null from each building one.
     */
    public static MoneyDatabase getInstance() {
        if (instance == null) {
            synchronized (MoneyDatabase.class) {
                if (instance == null) {
                    App app = App.instance;
                    b0_2 databaseBuilder = d_2.d(
                            app,
                            MoneyDatabase.class,
                            "MoneyDatabase.db"
                    );
                    // Both schema steps, 1 to 2 and 2 to 3, are added before the builder is built.
                    databaseBuilder.a(migration1to2);
                    databaseBuilder.a(migration2to3);
                    databaseBuilder.i = true;
                    instance = (MoneyDatabase) databaseBuilder.b();
                }
            }
        }
        return instance;
    }

    public abstract DaoRegistry getTransDao();
}
