/*
 * Wraps an androidx pool. acquire reuses a pooled object or builds one with the Factory, logging
 * each creation at verbose level. release resets the object before handing it back. Poolable
 * objects get their pooled flag cleared on acquire and set on release.
 */
package pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPool implements Pools.Pool {
    public final Pools.Pool pool;
    public final Factory factory;
    public final Resetter resetter;

    public FactoryPool(Pools.SynchronizedPool pool, Factory factory, Resetter resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    @Override // androidx.core.util.Pools.Pool
    public final Object acquire() {
        Object obj = pool.acquire();
        if (obj == null) {
            obj = factory.create();
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + obj.getClass());
            }
        }
        if (obj instanceof Poolable) {
            ((Poolable) obj).getPoolState().pooled = false;
        }
        return obj;
    }

    @Override // androidx.core.util.Pools.Pool
    public final boolean release(Object obj) {
        if (obj instanceof Poolable) {
            ((Poolable) obj).getPoolState().pooled = true;
        }
        resetter.reset(obj);
        // The reset runs even if the pool is full and release returns false.
        return pool.release(obj);
    }
}
