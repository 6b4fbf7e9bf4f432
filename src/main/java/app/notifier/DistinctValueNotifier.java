/*
 * A notifier that passes a value to the base notifier only when it differs, by equals, from the
 * current value. A null new value throws NullPointerException.
 */
package app.notifier;

import com.smaato.sdk.core.util.notifier.a_2;

public final class DistinctValueNotifier extends a_2 {
    public DistinctValueNotifier(Object value) {
        super(value);
    }

    @Override
    public void newValue(Object newValue) {
        if (!newValue.equals(getValue())) {
            super.newValue(newValue);
        }
    }
}
