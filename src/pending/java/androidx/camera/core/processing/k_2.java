/*
 * Runnable that performs one action on a single stored object: it decrements a surface's use
 * count, closes a surface output, declines a surface request, or passes the object to a static
 * method on DefaultSurfaceProcessor or SurfaceProcessorNode.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Runs one of several single-argument callbacks, chosen by {@code a}. */
public final class k_2 implements Runnable {
    public final int a;

    public final Object b;

    /**
     * The stored object comes first and the selector second; b must match the type that case a
     * casts to.
     */
    public k_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                ((SurfaceEdge.SettableSurface) this.b).decrementUseCount();
                return;
            case 1:
                ((SurfaceOutput) this.b).close();
                return;
            case 2:
                ((SurfaceRequest) this.b).willNotProvideSurface();
                return;
            case 3:
                // In this case the stored object is a Completer, not a processor.
                DefaultSurfaceProcessor.a((CallbackToFutureAdapter.Completer) this.b);
                return;
            case 4:
                DefaultSurfaceProcessor.l((DefaultSurfaceProcessor) this.b);
                return;
            default:
                // Any selector outside 0 to 4 lands here and casts b to SurfaceProcessorNode.
                SurfaceProcessorNode.c((SurfaceProcessorNode) this.b);
                return;
        }
    }
}
