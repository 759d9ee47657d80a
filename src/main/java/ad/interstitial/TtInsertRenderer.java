/*
 * Shows a loaded TtFullScreenAd in the held activity, or calls onFinish at once when the mediation
 * manager reports that the ad is not ready.
 */
package ad.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ad.Ad;
import ad.AdRenderCallback;
import ad.AdRenderer;

import kotlin.jvm.internal.Intrinsics;

public final class TtInsertRenderer implements AdRenderer {

    public final Activity activity;

    public TtInsertRenderer(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final void render(Ad ad, AdRenderCallback renderCallback) {
        // The cast throws ClassCastException for any other Ad type.
        TtFullScreenAd ttAd = (TtFullScreenAd) ad;
        Intrinsics.checkNotNullParameter(renderCallback, "renderCallback");

        TTFullScreenVideoAd videoAd = ttAd.ad;
        if (videoAd.getMediationManager().isReady()) {
            // The listener is attached before showing so that the show and close events reach the
            // render callback.
            videoAd.setFullScreenVideoAdInteractionListener(new TtInsertInteractionListener(videoAd, this, renderCallback, ttAd));
            videoAd.showFullScreenVideoAd(activity);
        } else {
            renderCallback.onFinish(ttAd);
        }
    }
}
