/*
 * Packs thirty one-argument conversions into one Function, selected by the kind fixed at
 * construction. They cover a dark/light tone choice, finishing Guava immutable builders and
 * copying mutable collections into immutable ones. Others unwrap Optionals, wrap boxed numbers in
 * primitive Optionals, or cast to Spliterator types unchanged. apply casts its input to the type
 * the kind expects, so a wrong input fails with ClassCastException.
 */
package app.color;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.MoreCollectors;
import com.google.common.collect.Multiset;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.ab_2;
import com.google.common.collect.b5_2;
import com.google.common.collect.c5_2;
import com.google.common.collect.oi_2;
import com.google.common.collect.s1_2;
import com.google.common.collect.t1_2;

import java.util.EnumMap;
import java.util.NoSuchElementException;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collector;

public final class CollectionBuildFunction implements Function {
    /**
     * Any value outside 0 to 28 falls through to the OfLong cast at the end.
     */
    public final int kind;

    public CollectionBuildFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0: {
                // For example, a scheme with isDark true yields 90.0 and a light one yields 10.0.
                return ((DynamicScheme) input).isDark ? 90.0d : 10.0d;
            }
            case 1: {
                return ((ImmutableRangeMap.Builder) input).build();
            }
            case 2: {
                // buildOrThrow throws IllegalArgumentException if two entries have keys the
                // builder's comparator treats as equal.
                return ((ImmutableSortedMap.Builder) input).buildOrThrow();
            }
            case 3: {
                // Throws IllegalArgumentException on a repeated key or a repeated value, since a
                // bimap must stay invertible.
                return ((ImmutableBiMap.Builder) input).buildOrThrow();
            }
            case 4: {
                t1_2 holder = (t1_2) input;
                ImmutableSet<?> result;
                // A null field yields an empty set. Otherwise the field is handed to c5_2.a and
                // then cleared, so a second apply on the same holder returns the empty set.
                if (holder.a == null) {
                    result = ImmutableSet.of();
                } else {
                    result = c5_2.a(holder.a);
                    holder.a = null;
                }
                return result;
            }
            case 5: {
                return ((ImmutableRangeSet.Builder) input).build();
            }
            case 6: {
                return ((ImmutableList.Builder) input).build();
            }
            case 7: {
                return ((ImmutableSet.Builder) input).build();
            }
            case 8: {
                return ImmutableListMultimap.copyOf((ListMultimap<?, ?>) input);
            }
            case 9: {
                Multiset mis = (Multiset) input;
                // copyFromEntries keeps each element's count, so a multiset holding x twice gives
                // an immutable one holding x twice.
                return ImmutableMultiset.copyFromEntries(mis.entrySet());
            }
            case 10: {
                return ImmutableSetMultimap.copyOf((SetMultimap<?, ?>) input);
            }
            case 11: {
                // copyOfSorted keeps the TreeMap's comparator and order rather than re-sorting by
                // natural order.
                return ImmutableSortedMap.copyOfSorted((TreeMap<?, ?>) input);
            }
            case 12: {
                EnumMap map = ((s1_2) input).b;
                Object result;
                // With no EnumMap present the result is an empty ImmutableMap; otherwise b5_2.b
                // builds it from the map.
                if (map == null) {
                    result = ImmutableMap.of();
                } else {
                    result = b5_2.b(map);
                }
                return result;
            }
            case 13: {
                return ((ImmutableMap.Builder) input).buildOrThrow();
            }
            case 14: {
                return ((ImmutableSortedSet.Builder) input).build();
            }
            case 15: {
                return ((ImmutableListMultimap.Builder) input).build();
            }
            case 16: {
                return ((ImmutableSetMultimap.Builder) input).build();
            }
            case 17: {
                // The copy keeps the LinkedHashMap's insertion order, and Guava immutable maps
                // reject null keys or values with NullPointerException.
                return ImmutableMap.copyOf((java.util.LinkedHashMap<?, ?>) input);
            }
            case 18: {
                // An empty Optional becomes null.
                Object result = ((java.util.Optional<?>) input).orElse(null);
                return result;
            }
            case 19: {
                Object result = ((java.util.Optional<?>) input).orElse(null);
                return result;
            }
            case 20: {
                oi_2 holder = (oi_2) input;
                return holder.b();
            }
            case 21: {
                ab_2 ab = (ab_2) input;
                // When ab.b is empty, the result wraps ab.a, giving Optional.empty() if ab.a is
                // null.
                if (!ab.b.isEmpty()) {
                    ab.b(false);
                    throw null;
                }
                return java.util.Optional.ofNullable(ab.a);
            }
            case 22: {
                ab_2 ab = (ab_2) input;
                Collector collector = MoreCollectors.a;
                Object one = null;
                // A null ab.a throws NoSuchElementException. Otherwise, with ab.b empty, ab.a is
                // returned unless it is the very object MoreCollectors.b, which comes back as
                // null.
                if (ab.a == null) {
                    throw new NoSuchElementException();
                } else if (!ab.b.isEmpty()) {
                    ab.b(false);
                    throw null;
                } else {
                    Object val = ab.a;
                    if (MoreCollectors.b != val) {
                        one = val;
                    }
                }
                return one;
            }
            case 23: {
                // Only casts: the input is returned unchanged, as in the other Spliterator kinds.
                return (java.util.Spliterator) input;
            }
            case 24: {
                // Unboxes, so a null input throws NullPointerException; for example, 5L becomes
                // OptionalLong.of(5).
                return java.util.OptionalLong.of(((Long) input).longValue());
            }
            case 25: {
                return (java.util.Spliterator.OfInt) input;
            }
            case 26: {
                return java.util.OptionalDouble.of(((Double) input).doubleValue());
            }
            case 27: {
                return java.util.OptionalInt.of(((Integer) input).intValue());
            }
            case 28: {
                return (java.util.Spliterator.OfDouble) input;
            }
            default: {
                return (java.util.Spliterator.OfLong) input;
            }
        }
    }
}
