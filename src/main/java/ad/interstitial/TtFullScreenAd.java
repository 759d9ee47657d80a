/*
 * Holds a loaded TTFullScreenVideoAd together with the request id it was loaded under and a
 * full-screen flag. When the ad is shown, the flag decides whether it is reported as Full or as
 * Interstitial.
 */
package ad.interstitial;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

import ad.Ad;

import kotlin.jvm.internal.Intrinsics;

public final class TtFullScreenAd implements Ad {

    public final TTFullScreenVideoAd ad;
    public final boolean fullScreen;

    public final String requestId;

    public TtFullScreenAd(TTFullScreenVideoAd ad, boolean fullScreen, String requestId) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(requestId, "reqId");
        this.ad = ad;
        this.fullScreen = fullScreen;
        this.requestId = requestId;
    }

    @Override
    public final String getRequestId() {
        return requestId;
    }

    @Override
    public final void destroy() {
        // getMediationManager can return null, in which case destroy does nothing.
        MediationFullScreenManager mediationManager = ad.getMediationManager();
        if (mediationManager != null) {
            mediationManager.destroy();
        }
    }

    @Override
    public final View getAdView() {
        // Returns no view, because TtInsertRenderer shows this ad through showFullScreenVideoAd
        // rather than through a view.
        return null;
    }
}
