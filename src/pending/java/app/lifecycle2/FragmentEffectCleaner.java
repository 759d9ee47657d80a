/*
 * Lifecycle observer that, on ON_DESTROY, removes the entry stored under key from effectRegistry.b
 * and detaches that binder from its lifecycle; every other event is ignored.
 */
package app.lifecycle2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.qmuiteam.qmui.arch.effect.QMUIFragmentEffectRegistry;

public final class FragmentEffectCleaner implements LifecycleEventObserver {
    public final QMUIFragmentEffectRegistry effectRegistry;
    public final int key;

    public FragmentEffectCleaner(QMUIFragmentEffectRegistry effectRegistry, int key) {
        this.effectRegistry = effectRegistry;
        this.key = key;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            // The removed entry is cast to LifecycleObserverBinder; a key with no entry yields
            // null, which skips the detach step.
            LifecycleObserverBinder binder = (LifecycleObserverBinder) this.effectRegistry.b.remove(key);
            if (binder != null) {
                binder.lifecycle.removeObserver(binder);
            }
        }
    }
}
