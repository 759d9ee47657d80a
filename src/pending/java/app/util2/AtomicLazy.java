/*
 * Lazy holder for concurrent use, built on compare-and-set. b starts as l_2.a, and getValue runs
 * the initializer and then tries to swap its result into b. Several threads may run the
 * initializer at once, but only the first successful swap is kept, and every caller returns that
 * value.
 */
package app.util2;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import m7.a_2;

public final class AtomicLazy implements Lazy, Serializable {
    public static final AtomicReferenceFieldUpdater<AtomicLazy, Object> updater;
    public volatile a_2 initializer;
    // holds the value; the updater finds this field by its name
    public volatile Object b = l_2.a;

    @Override
    public Object getValue() {
        final Object o = b;
        if (o != l_2.a) {
            return o;
        }
        final a_2 init = initializer;
        if (init != null) {
            final Object invoke = init.invoke();
            // A failed swap while the field no longer holds l_2.a means another thread won, so
            // that stored value is returned and this result is dropped.
            while (!AtomicLazy.updater.compareAndSet(this, l_2.a, invoke)) {
                if (AtomicLazy.updater.get(this) != l_2.a) {
                    return b;
                }
            }
            // Only the winning thread clears the initializer; a later caller that finds it null
            // falls through to return b.
            initializer = null;
            return invoke;
        }
        return b;
    }

    @Override
    public boolean isInitialized() {
        return b != l_2.a;
    }

    public String toString() {
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    static {
        updater = AtomicReferenceFieldUpdater.newUpdater(AtomicLazy.class, Object.class, "b");
    }
}
