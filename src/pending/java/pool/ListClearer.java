/*
 * Resets a pooled List by removing all its elements; an object that is not a List throws
 * ClassCastException.
 */
package pool;

import java.util.List;

public final class ListClearer implements Resetter {
    @Override
    public final void reset(Object list) {
        ((List) list).clear();
    }
}
