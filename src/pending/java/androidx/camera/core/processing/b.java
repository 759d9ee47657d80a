/*
 * Bundles a selector and three untyped values into a Runnable whose run casts the values and
 * passes them to one of sixteen targets. The targets cover camera surface and image processing,
 * audio source and stream callbacks, Room query interception, ExoPlayer event dispatchers, ad
 * rendering callbacks and delivery of an API call's result. The selector is fixed at construction.
 * The values must already have the types the chosen branch casts to, or run throws
 * ClassCastException. Branches 12 and 13 read view sizes at run time, and branch 14 and the
 * default report the outcome of a call held in a CallHolder.
 */
package androidx.camera.core.processing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.ImageProcessor;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.room.QueryInterceptorDatabase;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import f4.AdHelper;
import f4.AdRenderCallback;

import h4.AdContainerView;
import h4.AdContentItem;
import h4.AdItem;
import h4.AdViewHolder;

import o.j_2;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import y9.ApiCall;
import y9.ApiCallback;
import y9.ApiResponse2;
import y9.CallHolder;

import z6.ColorScheme;

/** Runs one of several three-argument callbacks, chosen by {@code a}. */
public final class b implements Runnable {
    /**
     * Values 0 to 14 pick an explicit branch; any other value, including a negative one, reaches
     * the default failure-delivery branch.
     */
    public final int a;

    public final Object b;

    public final Object c;

    public final Object d;

    /**
     * Unlike a_2, the selector comes first in this constructor.
     */
    public b(int a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                DefaultSurfaceProcessor.j((DefaultSurfaceProcessor) this.b, (Runnable) this.c, (Runnable) this.d);
                return;
            case 1:
                InternalImageProcessor.a((InternalImageProcessor) this.b, (ImageProcessor.Request) this.c, (CallbackToFutureAdapter.Completer) this.d);
                return;
            case 2:
                SurfaceProcessorNode.b((SurfaceProcessorNode) this.b, (SurfaceEdge) this.c, (Map.Entry) this.d);
                return;
            case 3:
                AudioSource.j((AudioSource) this.b, (Executor) this.c, (AudioSource.AudioSourceCallback) this.d);
                return;
            case 4:
                BufferedAudioStream.c((BufferedAudioStream) this.b, (AudioStream.AudioStreamCallback) this.c, (Executor) this.d);
                return;
            case 5:
                // Cases 5 and 6 call different QueryInterceptorDatabase methods and differ in how
                // the bind arguments arrive: as an Object array or as a List.
                QueryInterceptorDatabase.d((QueryInterceptorDatabase) this.b, (String) this.c, (Object[]) this.d);
                return;
            case 6:
                QueryInterceptorDatabase.f((QueryInterceptorDatabase) this.b, (String) this.c, (List) this.d);
                return;
            case 7:
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) this.b, (Format) this.c, (DecoderReuseEvaluation) this.d);
                return;
            case 8:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) this.b, (DrmSessionEventListener) this.c, (Exception) this.d);
                return;
            case 9:
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) this.b, (MediaSourceEventListener) this.c, (MediaLoadData) this.d);
                return;
            case 10:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) this.b, (Format) this.c, (DecoderReuseEvaluation) this.d);
                return;
            case 11: {
                m7.p_2 showFeedAd = (m7.p_2) this.b;
                Activity activity = (Activity) this.c;
                ViewGroup adContainer = (ViewGroup) this.d;
                ColorScheme colorScheme = AdHelper.colorScheme;
                // Each stored value is passed with its label to j_2.p before any of them is used.
                j_2.p(showFeedAd, "$showFeedAd");
                j_2.p(activity, "$activity");
                j_2.p(adContainer, "$adContainer");
                // The stored object is invoked with the activity and the container as its two
                // arguments.
                showFeedAd.invoke(activity, adContainer);
                return;
            }
            case 12: {
                AdRenderCallback renderCallback = (AdRenderCallback) this.b;
                AdItem ad = (AdItem) this.c;
                AdContainerView containerView = (AdContainerView) this.d;
                j_2.p(renderCallback, "$renderCallback");
                j_2.p(ad, "$ad");
                j_2.p(containerView, "this$0");
                // Width and height are read when the task runs, not when it is built, so they
                // reflect the view's layout at that moment; before layout both are 0.
                View view = containerView.view;
                renderCallback.onRender(ad, view.getWidth(), view.getHeight());
                return;
            }
            case 13: {
                AdRenderCallback renderCallback = (AdRenderCallback) this.b;
                AdContentItem ad = (AdContentItem) this.c;
                AdViewHolder viewHolder = (AdViewHolder) this.d;
                // Same as case 12 but for a content item in a view holder, and without the j_2.p
                // calls.
                renderCallback.onRender(ad, viewHolder.view.getWidth(), viewHolder.view.getHeight());
                return;
            }
            case 14: {
                CallHolder callHolder = (CallHolder) this.b;
                ApiCallback callback = (ApiCallback) this.c;
                ApiResponse2 response = (ApiResponse2) this.d;
                // The call is read from the holder at run time rather than stored in the task, so
                // a cancellation made after the response arrived but before this task runs is
                // still seen.
                ApiCall call = (ApiCall) callHolder.call;
                // A cancelled call turns even a received response into onFailure with an
                // IOException("Canceled"), so the callback gets no onResponse for a call cancelled
                // before this task runs.
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(call, response);
                }
                return;
            }
            default: {
                CallHolder callHolder = (CallHolder) this.b;
                ApiCallback callback = (ApiCallback) this.c;
                Throwable error = (Throwable) this.d;
                // The stored Throwable is passed through unchanged, and this branch does not check
                // whether the call was cancelled.
                callback.onFailure((ApiCall) callHolder.call, error);
                return;
            }
        }
    }
}
