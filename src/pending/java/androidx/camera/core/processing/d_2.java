/*
 * Runnable holding a selector and two untyped values, which it casts and passes to one of six
 * static handlers on DefaultSurfaceProcessor, SurfaceOutputImpl or SurfaceProcessorWithExecutor.
 * Because it is a Runnable, the call can be handed to an executor, and the handler then runs on
 * whatever thread runs this task.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

/** Runs one of several two-argument callbacks, chosen by {@code a}. */
public final class d_2 implements Runnable {
    /**
     * Values 0 to 4 pick explicit branches; any other value calls SurfaceProcessorWithExecutor.b
     * with c cast to SurfaceOutput.
     */
    public final int a;

    public final Object b;

    public final Object c;

    public d_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                DefaultSurfaceProcessor.h((DefaultSurfaceProcessor) this.b, (DefaultSurfaceProcessor.PendingSnapshot) this.c);
                return;
            case 1:
                // The AtomicReference itself is passed, so the handler sees whatever it holds when
                // the task runs, not what it held at construction.
                SurfaceOutputImpl.a((SurfaceOutputImpl) this.b, (AtomicReference) this.c);
                return;
            case 2:
                DefaultSurfaceProcessor.c((DefaultSurfaceProcessor) this.b, (SurfaceOutput) this.c);
                return;
            case 3:
                DefaultSurfaceProcessor.d((DefaultSurfaceProcessor) this.b, (SurfaceRequest) this.c);
                return;
            case 4:
                SurfaceProcessorWithExecutor.a((SurfaceProcessorWithExecutor) this.b, (SurfaceRequest) this.c);
                return;
            default:
                SurfaceProcessorWithExecutor.b((SurfaceProcessorWithExecutor) this.b, (SurfaceOutput) this.c);
                return;
        }
    }
}
