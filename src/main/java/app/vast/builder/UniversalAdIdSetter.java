/*
 * Routes one parsed string into a UniversalAdId.Builder: counter 0 sets the ID registry, 1 the ID
 * value, and any other value the value property. Only the reference to the builder is kept, so the
 * caller's builder receives each value.
 */
package app.vast.builder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.UniversalAdId;

public final class UniversalAdIdSetter implements Consumer {

    public final UniversalAdId.Builder builder;
    // Selects which builder property this instance sets.
    public final int counter;

    public UniversalAdIdSetter(UniversalAdId.Builder builder2, int i) {
        this.counter = i;
        this.builder = builder2;
    }

    @Override
    public final void accept(Object text) {
        // Every branch casts to String, so a value of another type throws ClassCastException.
        switch (this.counter) {
            case 0:
                this.builder.setIdRegistry((String) text);
                return;
            case 1:
                this.builder.setIdValue((String) text);
                return;
            default:
                this.builder.setValue((String) text);
                return;
        }
    }
}
