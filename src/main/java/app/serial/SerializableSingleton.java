/*
 * Serializable class with one shared instance created once in the static initializer.
 */
package app.serial;

import java.io.Serializable;

public final class SerializableSingleton implements Serializable {

    public static final SerializableSingleton INSTANCE;

    public SerializableSingleton() {
        super();
    }

    static {
        INSTANCE = new SerializableSingleton();
    }
}
