/*
 * Contract for deferred values: getValue supplies the value, and isInitialized reports whether it
 * exists yet.
 */
package app.util2;

public interface Lazy {
    Object getValue();
    boolean isInitialized();
}
