/*
 * Builds FactoryPools backed by a SynchronizedPool of maxSize, with every pool sharing one
 * SharedPool instance as its resetter.
 */
package pool;

import androidx.core.util.Pools;

import app.core.SharedPool;

public abstract class ObjectPools {
    public static final SharedPool sharedPool = new SharedPool(3);

    public static FactoryPool createPool(int maxSize, Factory factory) {
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool(maxSize);
        SharedPool resetter = ObjectPools.sharedPool;
        return new FactoryPool(pool, factory, resetter);
    }
}
