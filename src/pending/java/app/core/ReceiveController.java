/*
 * Relays a state change, on the main thread, to every StateListener in its owner's registry.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import util.Utils;

public final class ReceiveController implements StateListener {
    public final ListenerRegistry owner;

    public ReceiveController(ListenerRegistry owner) {
        this.owner = owner;
    }

    @Override
    public final void notifyChanged(boolean state) {
        Utils.assertMainThread();
        // Copy the listeners under the lock, notify them outside it
        List listeners;
        // Locks on the owner object itself, so code that edits the listeners must synchronize on
        // the same owner for the copy to be consistent.
        synchronized (this.owner) {
            listeners = new ArrayList((Set) this.owner.listeners);
        }

        // Calling listeners on the copy lets them change the registry during the callback without
        // a ConcurrentModificationException and without holding the lock.
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            StateListener listener = (StateListener) iterator.next();
            listener.notifyChanged(state);
        }

    }
}
