/*
 * Stateless comparator that orders Comparable values by their natural order. Its reversed form is
 * the shared descending instance, not a new wrapper.
 */
package util.compare;

import java.util.Comparator;

public final class AscendingComparator implements Comparator {

    public static final AscendingComparator ASCENDING = new AscendingComparator();

    @Override
    public final int compare(Object a, Object b) {
        // Arguments that are not Comparable throw ClassCastException.
        Comparable a1 = (Comparable) a;
        Comparable b1 = (Comparable) b;
        return a1.compareTo(b1);
    }

    @Override
    public final Comparator reversed() {
        return DescendingComparator.DESCENDING;
    }
}
