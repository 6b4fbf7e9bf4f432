/*
 * Routes one parsed value into a StaticResource.Builder: counter 0 sets the creative type, which
 * must be a StaticResource.CreativeType, and any other value sets the URI string. Only the
 * reference to the builder is kept, so the caller's builder receives the value.
 */
package app.vast.builder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.StaticResource;

public final class StaticResourceSetter implements Consumer {

    public final StaticResource.Builder builder;
    // Selects which builder property this instance sets.
    public final int counter;

    public StaticResourceSetter(StaticResource.Builder builder2, int i) {
        this.counter = i;
        this.builder = builder2;
    }

    @Override
    public final void accept(Object value) {
        // A value of the wrong type for the chosen branch throws ClassCastException, while null
        // passes either cast.
        switch (this.counter) {
            case 0:
                this.builder.setCreativeType((StaticResource.CreativeType) value);
                return;
            default:
                this.builder.setUri((String) value);
                return;
        }
    }
}
