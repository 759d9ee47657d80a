/*
 * Clears an object's state; FactoryPool calls it before pooling the object.
 */
package pool;

public interface Resetter {
    void reset(Object obj);
}
