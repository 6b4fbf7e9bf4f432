/*
 * Forwards each ParseResult it receives to one of five static LinearParser methods, always
 * together with the same Linear.Builder and list captured at construction. The counter picks the
 * target: 0 calls f, 1 b, 2 g, 3 e, and any other value a. Because the list is held by reference,
 * items added through one consumer are visible to every other consumer and to the caller sharing
 * that list.
 */
package app.vast.builder;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class LinearParseResultConsumer implements NonNullConsumer {

    public final Linear.Builder builder;
    // Selects which parser callback this instance forwards to.
    public final int counter;
    public final List items;

    public LinearParseResultConsumer(Linear.Builder builder, List newList, int i) {
        this.counter = i;
        this.builder = builder;
        this.items = newList;
    }

    @Override
    public final void accept(Object value) {
        // The value is cast to ParseResult before the call, so a value of another type throws
        // ClassCastException here rather than inside LinearParser.
        switch (this.counter) {
            case 0:
                LinearParser.f(this.builder, this.items, (ParseResult) value);
                return;
            case 1:
                LinearParser.b(this.builder, this.items, (ParseResult) value);
                return;
            case 2:
                LinearParser.g(this.builder, this.items, (ParseResult) value);
                return;
            case 3:
                LinearParser.e(this.builder, this.items, (ParseResult) value);
                return;
            default:
                LinearParser.a(this.builder, this.items, (ParseResult) value);
                return;
        }
    }
}
