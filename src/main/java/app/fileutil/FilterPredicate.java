/*
 * Single Predicate class whose mode, fixed at construction, picks which static library helper test
 * delegates to, passing it the stored value and the input.
 */
package app.fileutil;

import java.nio.file.Path;
import java.util.function.Predicate;

import org.apache.commons.io.IOCase;
import org.apache.commons.io.filefilter.WildcardFilter;

public final class FilterPredicate implements Predicate {
    public final Comparable value;

    public final int mode;

    public FilterPredicate(int mode, Comparable value) {
        this.mode = mode;
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean test(Object input) {
        // Mode 0 expects a String value and an IOCase input, mode 1 a String value and a String
        // input, and any other mode a Path value with a String input; a mismatched type fails with
        // ClassCastException.
        switch (mode) {
            case 0: {
                return org.apache.commons.io.IOCase.a(((String)value), ((IOCase) input));
            }
            case 1: {
                return WildcardFilter.b(((String)this.value), ((String) input));
            }
            default: {
                return WildcardFilter.a(((Path) this.value),((String) input));
            }
        }
    }
}
