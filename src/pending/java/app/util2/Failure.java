/*
 * Serializable wrapper that marks a result as failed by holding its Throwable; its hash is the
 * wrapped exception's hash.
 */
package app.util2;

import java.io.Serializable;

import o.j_2;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        super();
        j_2.p(exception, "exception");
        this.exception = exception;
    }

    public boolean equals(final Object other) {
        // Anything other than a Failure, including null, is unequal.
        return other instanceof Failure && j_2.e(exception, ((Failure) other).exception);
    }

    public int hashCode() {
        return exception.hashCode();
    }

    public String toString() {
        return "Failure(" + exception + ")";
    }
}
