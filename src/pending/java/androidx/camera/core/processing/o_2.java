/*
 * Runnable that either closes a stored DeferrableSurface or decrements its use count, picked by a
 * selector.
 */
package androidx.camera.core.processing;

import androidx.camera.core.impl.DeferrableSurface;

public final class o_2 implements Runnable {
    public final int a;

    public final DeferrableSurface b;

    public o_2(DeferrableSurface b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 closes the surface; any other value decrements its use count.
        switch (this.a) {
            case 0:
                this.b.close();
                return;
            default:
                this.b.decrementUseCount();
                return;
        }
    }
}
