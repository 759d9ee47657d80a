/*
 * An immutable pair of ints without equals or hashCode overrides, so two pairs with equal values
 * are still different keys in a hash map.
 */
package pairs;

/**
 * Two ints compared by FieldComparator's default case (ascending by first, then descending by
 * second).
 */
public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
