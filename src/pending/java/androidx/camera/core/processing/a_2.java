/*
 * Packs a selector and four untyped values into a Runnable that, when run, casts the values back
 * and passes them to one of two static methods: DefaultSurfaceProcessor.k or
 * MediaSourceEventListener.EventDispatcher.a.
 */
package androidx.camera.core.processing;

import androidx.camera.core.DynamicRange;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

/** Runs one of several four-argument callbacks, chosen by {@code a}. */
public final class a_2 implements Runnable {
    /**
     * Selector read by run: 0 picks the surface-processor call, and any other value falls through
     * to the event-dispatcher call.
     */
    public final int a;

    public final Object b;

    public final Object c;

    public final Object d;

    public final Object e;

    /**
     * The selector is the last constructor argument, so a_2(x, y, z, w, 0) stores 0 in a.
     */
    public a_2(Object b, Object c, Object d, Object e, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                // The casts happen only when the task runs, so values stored in the wrong slot
                // throw ClassCastException at run time, not at construction.
                DefaultSurfaceProcessor.k((DefaultSurfaceProcessor) this.b, (DynamicRange) this.c, (ShaderProvider) this.d, (CallbackToFutureAdapter.Completer) this.e);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.a((MediaSourceEventListener.EventDispatcher) this.b, (MediaSourceEventListener) this.c, (MediaSource.MediaPeriodId) this.d, (MediaLoadData) this.e);
                return;
        }
    }
}
