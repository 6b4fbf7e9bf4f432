/*
 * A ListIterator built on pi_2 that maps each element through a NullableFunction taken from the
 * owning list. The position queries and previous work on b cast to ListIterator, and previous
 * passes its element through a. The caller's mode decides whether the function is read from the
 * list as gq or as hq.
 */
package iterables;

import com.google.android.gms.internal.ads.gq;
import com.google.android.gms.internal.ads.hq;
import com.google.common.collect.pi_2;
import com.smaato.sdk.core.util.fi.NullableFunction;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappedListIterator extends pi_2 implements ListIterator {

    public final int mode;
    public final AbstractList list;

    public MappedListIterator(AbstractList list, ListIterator listIterator, int mode) {
        super(listIterator, 1);
        this.mode = mode;
        this.list = list;
    }

    @Override
    public boolean hasPrevious() {
        return ((ListIterator)b).hasPrevious();
    }

    @Override
    public int nextIndex() {
        return ((ListIterator)b).nextIndex();
    }

    @Override
    public Object previous() {
        return a(((ListIterator)b).previous());
    }

    @Override
    public int previousIndex() {
        return ((ListIterator)b).previousIndex();
    }

    /**
     * Mode 0 reads field c from list as gq, and any other mode reads it as hq. A list of the other
     * type throws ClassCastException.
     */
    @Override
    public Object a(Object fromElement) {
        switch (mode) {
            case 0:
                return ((NullableFunction) ((gq) list).c).apply(fromElement);
            default:
                return ((NullableFunction) ((hq) list).c).apply(fromElement);
        }
    }

    /**
     * set and add always throw, so the mapped iteration cannot be changed through this iterator.
     */
    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
