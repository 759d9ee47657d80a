/*
 * Lazy holder with no locking: getValue runs the initializer when value holds l_2.a, stores the
 * result and drops the initializer. Two threads calling it together can therefore both run the
 * initializer.
 */
package app.util2;

import java.io.Serializable;

import m7.a_2;
import o.j_2;

public final class UnsafeLazy implements Lazy, Serializable {
    public a_2 initializer;
    public Object value;

    @Override
    public Object getValue() {
        if (value == l_2.a) {
            final a_2 initializer = this.initializer;
            j_2.n(initializer);
            value = initializer.invoke();
            this.initializer = null;
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return value != l_2.a;
    }

    public String toString() {
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
