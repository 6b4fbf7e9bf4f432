/*
 * Factory for MoneyRepositoryImpl instances. create returns one shared factory, and get builds a
 * fresh repository on every call.
 */
package com.manager.money.model;

import rg.b_2;

public final class MoneyRepositoryImpl_Factory implements b_2 {

    public static MoneyRepositoryImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MoneyRepositoryImpl newInstance() {
        return new MoneyRepositoryImpl();
    }

    @Override
    public MoneyRepositoryImpl get() {
        return newInstance();
    }

    /**
     * JVM class initialization creates INSTANCE once, on first use, without explicit locking.
     */
    public static final class InstanceHolder {
        static final MoneyRepositoryImpl_Factory INSTANCE = new MoneyRepositoryImpl_Factory();

        private InstanceHolder() {
        }
    }
}
