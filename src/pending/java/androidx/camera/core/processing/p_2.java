/*
 * One stored object serves two roles. As a future resolver it is passed to SurfaceOutputImpl.b or
 * SurfaceEdge.SettableSurface.d, picked by the selector. As a transformation-info listener it is
 * passed as a Map to SurfaceProcessorNode.a.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Map;

public final class p_2 implements CallbackToFutureAdapter.Resolver, SurfaceRequest.TransformationInfoListener {
    public final int a;

    public final Object b;

    public p_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The test is inverted: selector 0 picks SettableSurface, and any nonzero value picks
        // SurfaceOutputImpl.
        return this.a != 0 ? SurfaceOutputImpl.b((SurfaceOutputImpl) this.b, completer) : SurfaceEdge.SettableSurface.d((SurfaceEdge.SettableSurface) this.b, completer);
    }

    @Override // androidx.camera.core.SurfaceRequest.TransformationInfoListener
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        // The selector is ignored here, and b must be a Map or this throws ClassCastException.
        SurfaceProcessorNode.a((Map) this.b, transformationInfo);
    }
}
