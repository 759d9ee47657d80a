/*
 * Fans out destroy, start and stop events to every LifecycleTarget in its listener set. Each
 * callback walks whatever Utils.snapshot returns for the set, not the set's own iterator.
 */
package app.core;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import target.LifecycleTarget;
import util.Utils;

public final class LifecycleDispatcher implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so members are held weakly and dropped once nothing else references
     * them. Duplicates are ignored, and the set has no defined order, so targets are called in no
     * fixed sequence. Every member must be a LifecycleTarget or the cast in each loop throws.
     */
    public final Set lifecycleListeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onDestroy() {
        Iterator iterator = Utils.snapshot(this.lifecycleListeners).iterator();
        while (iterator.hasNext()) {
            LifecycleTarget listener = (LifecycleTarget) iterator.next();
            listener.onDestroy();
        }
    }

    @Override
    public final void onStart() {
        Iterator iterator = Utils.snapshot(this.lifecycleListeners).iterator();
        while (iterator.hasNext()) {
            LifecycleTarget listener = (LifecycleTarget) iterator.next();
            listener.onStart();
        }
    }

    @Override
    public final void onStop() {
        Iterator iterator = Utils.snapshot(this.lifecycleListeners).iterator();
        while (iterator.hasNext()) {
            LifecycleTarget listener = (LifecycleTarget) iterator.next();
            listener.onStop();
        }
    }
}
