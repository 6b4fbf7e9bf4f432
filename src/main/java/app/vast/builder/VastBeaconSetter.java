/*
 * Routes one parsed string into a VastBeacon.Builder: counter 0 sets the ID and any other value
 * sets the URI. Only the reference to the builder is kept.
 */
package app.vast.builder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;

public final class VastBeaconSetter implements Consumer {

    public final VastBeacon.Builder builder;
    // Selects which builder property this instance sets.
    public final int counter;

    public VastBeaconSetter(VastBeacon.Builder builder2, int i) {
        this.counter = i;
        this.builder = builder2;
    }

    @Override
    public final void accept(Object text) {
        // Both branches cast to String, so a non-String value throws ClassCastException; null
        // passes the cast.
        switch (this.counter) {
            case 0:
                this.builder.setId((String) text);
                return;
            default:
                this.builder.setUri((String) text);
                return;
        }
    }
}
