/*
 * Routes one parsed value into a Tracking.Builder: counter 0 sets the VastEvent, 1 the offset
 * string, and any other value the URL string. Only the reference to the builder is kept.
 */
package app.vast.builder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;

public final class TrackingSetter implements Consumer {

    public final Tracking.Builder builder;
    // Selects which builder property this instance sets.
    public final int counter;

    public TrackingSetter(Tracking.Builder builder2, int i) {
        this.counter = i;
        this.builder = builder2;
    }

    @Override
    public final void accept(Object value) {
        // The cast depends on the branch: counter 0 needs a VastEvent, so passing a String there
        // throws ClassCastException.
        switch (this.counter) {
            case 0:
                this.builder.setVastEvent((VastEvent) value);
                return;
            case 1:
                this.builder.setOffset((String) value);
                return;
            default:
                this.builder.setUrl((String) value);
                return;
        }
    }
}
