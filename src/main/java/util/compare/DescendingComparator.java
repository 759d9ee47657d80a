/*
 * Orders Comparable values from largest to smallest, mirroring AscendingComparator; the two
 * singletons return each other from reversed.
 */
package util.compare;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {
    public static final DescendingComparator DESCENDING = new DescendingComparator();

    @Override
    public final Comparator reversed() {
        return AscendingComparator.ASCENDING;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        // The arguments are swapped, so compare(1, 2) returns a positive value and 2 sorts first.
        return comparable2.compareTo(comparable);
    }
}
