/*
 * Combines two comparators into one ordering of ValueHolder items. treeComparator decides first,
 * and fallbackComparator is consulted only when it returns 0, so it breaks ties without changing
 * any order the first comparator already settled.
 */
package app.analysis.sort;

import java.util.Comparator;

import org.jacoco.core.analysis.NodeComparator;

import util.GeneralUtils;

public final class ChainedNodeComparator extends NodeComparator {
    public final NodeComparator treeComparator;
    public final Comparator fallbackComparator;

    public ChainedNodeComparator(NodeComparator treeComparator, Comparator fallbackComparator) {
        super(null, null);
        this.treeComparator = treeComparator;
        this.fallbackComparator = fallbackComparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Arguments that are not ValueHolder fail here with ClassCastException.
        return this.compare((ValueHolder)first, (ValueHolder)second);
    }

    @Override
    public final int compare(ValueHolder first, ValueHolder second) {
        int result = this.treeComparator.compare(first, second);
        return result == 0 ? this.fallbackComparator.compare(first, second) : result;
    }
}
