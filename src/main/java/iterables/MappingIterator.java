package iterables;

import com.google.common.collect.pi_2;
import com.smaato.sdk.core.util.fi.Function;

import java.util.Iterator;

/**
 * A {@link Iterator} wrapper, which applies a transform function to all
 * elements of the internal iterator.
 */
public final class MappingIterator extends pi_2 {

    /**
     * a() passes each element straight to this function. No result is kept.
     */
    public final Function function;

    public MappingIterator(Iterator iterator, Function function) {
        super(iterator, 1);
        this.function = function;
    }

    @Override
    public Object a(Object fromElement) {
        return function.apply(fromElement);
    }
}
