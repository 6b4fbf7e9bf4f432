/*
 * Presents an Iterable whose elements are transformed during iteration, using either an SDK
 * Function or a Guava Converter. The constructor chosen fixes mode: the Converter-first one sets
 * 1, and the Iterable-first one sets 0. Each iterator() call builds a new iterator over the stored
 * iterable, via Iterables.a for a Function and dp for a Converter.
 */
package iterables;

import com.google.android.gms.internal.ads.dp;
import com.google.common.base.Converter;
import com.smaato.sdk.core.util.collections.Iterables;
import com.smaato.sdk.core.util.fi.Function;

import java.util.Iterator;

public final class ConvertingIterable implements Iterable {

    public final int              mode;
    public final Object           transformer;
    public final Iterable         iterable;

    public ConvertingIterable(Converter transformer, Iterable iterable) {
        mode = 1;
        this.transformer = transformer;
        this.iterable = iterable;
    }

    public ConvertingIterable(Iterable iterable, final Function transformer) {
        mode = 0;
        this.iterable = iterable;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
        switch (mode){
            case 0:
                return Iterables.a(iterable, (Function) transformer);
            default:
                Converter c = (Converter) transformer;
                return new dp(c, iterable);
        }
    }
}
