/*
 * Routes one parsed string into a Linear.Builder: counter 0 sets the duration and any other value
 * the skip offset. Both values go in as raw strings, and the builder is the caller's own instance.
 */
package app.vast.builder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Linear;

public final class LinearStringSetter implements Consumer {

    public final Linear.Builder builder;
    // Selects which builder property this instance sets.
    public final int counter;

    public LinearStringSetter(Linear.Builder builder2, int i) {
        this.counter = i;
        this.builder = builder2;
    }

    @Override
    public final void accept(Object text) {
        // Any counter other than 0, for example 1 or 5, falls to the skip offset branch.
        switch (this.counter) {
            case 0:
                this.builder.setDuration((String) text);
                return;
            default:
                this.builder.setSkipOffset((String) text);
                return;
        }
    }
}
