/*
 * Routes one parsed string into an InLine.Builder, and the counter given at construction picks the
 * property: 0 sets the ad title, 1 the description, and any other value the ad serving id. Only
 * the reference to the builder is kept, so several setters made on one builder all fill that same
 * builder.
 */
package app.vast.builder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.InLine;

public final class InLineStringSetter implements Consumer {

    public final InLine.Builder builder;
    // Selects which builder property this instance sets.
    public final int counter;

    public InLineStringSetter(InLine.Builder builder2, int i) {
        this.counter = i;
        this.builder = builder2;
    }

    @Override
    public final void accept(Object text) {
        // The value is cast to String, so any other type throws ClassCastException, while null
        // passes the cast and reaches the setter.
        switch (this.counter) {
            case 0:
                this.builder.setAdTitle((String) text);
                return;
            case 1:
                this.builder.setDescription((String) text);
                return;
            default:
                this.builder.setAdServingId((String) text);
                return;
        }
    }
}
