/*
 * Supplies a new instance whenever FactoryPool finds its pool empty.
 */
package pool;

public interface Factory {
    Object create();
}
