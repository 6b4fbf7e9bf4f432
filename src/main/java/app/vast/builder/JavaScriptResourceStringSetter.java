/*
 * Routes one parsed string into a JavaScriptResource.Builder, and the counter given at
 * construction picks the property: 0 sets the API framework, 1 the browserOptional flag text, and
 * any other value the URI. Only the reference to the builder is kept, so the caller's builder
 * receives each value.
 */
package app.vast.builder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.JavaScriptResource;

public final class JavaScriptResourceStringSetter implements Consumer {

    public final JavaScriptResource.Builder builder;
    // Selects which builder property this instance sets.
    public final int counter;

    public JavaScriptResourceStringSetter(JavaScriptResource.Builder builder2, int i) {
        this.counter = i;
        this.builder = builder2;
    }

    @Override
    public final void accept(Object text) {
        // Every branch casts to String, so a non-String value throws ClassCastException; null
        // passes the cast.
        switch (this.counter) {
            case 0:
                this.builder.setApiFramework((String) text);
                return;
            case 1:
                this.builder.setBrowserOptional((String) text);
                return;
            default:
                this.builder.setUri((String) text);
                return;
        }
    }
}
