/*
 * Abstract BaseValue subclass carrying one arbitrary object, set once at construction and exposed
 * publicly.
 */
package app.base;

import core.BaseValue;

public abstract class WrappedValueBase extends BaseValue {

    public final Object value;

    public WrappedValueBase(Object objectData) {
        super();
        this.value = objectData;
    }
}
