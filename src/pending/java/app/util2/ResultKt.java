/*
 * exceptionOrNull returns the Throwable held by a Failure, and null for any other object,
 * including null.
 */
package app.util2;

import java.io.Serializable;

public abstract class ResultKt implements Serializable {
    public static final int DEFAULT = 0;

    public static final Throwable exceptionOrNull(Object o) {
        return o instanceof Failure ? ((Failure) o).exception : null;
    }
}
