/*
 * Lazy holder using double-checked locking. The volatile value is read first without a lock, and
 * only while it still equals l_2.a does getValue take the lock, check again and run the
 * initializer. The initializer therefore runs at most once and is dropped afterwards.
 */
package app.util2;

import java.io.Serializable;

import m7.a_2;
import o.j_2;

public final class ColorScheme implements Lazy, Serializable {
    public a_2 initializer;
    public volatile Object value;
    public final Object lock;

    public ColorScheme(final a_2 initializer) {
        // Locks on the instance itself, so outside code that synchronizes on this object contends
        // with initialization.
        this.lock = this;
        j_2.p(initializer, "initializer");
        this.initializer = initializer;
        value = l_2.a;
    }

    @Override
    public Object getValue() {
        Object value = this.value;
        if (value != l_2.a) {
            return value;
        }
        synchronized (this.lock) {
            value = this.value;
            if (value == l_2.a) {
                final a_2 initializer = this.initializer;
                j_2.n(initializer);
                value = initializer.invoke();
                this.value = value;
                this.initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != l_2.a;
    }

    public String toString() {
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
