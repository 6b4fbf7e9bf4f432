/*
 * Holds one shared ContextDefaultValue, created once when the class initializes.
 */
package app.trace.context;

import values.ContextDefaultValue;

public abstract class ContextDefaults {
    public static final ContextDefaultValue defaults;
    
    static {
        defaults = new ContextDefaultValue();
    }
}
