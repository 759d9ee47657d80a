/*
 * Receives the SDK's load outcome for one interstitial request and resumes the suspended loader
 * with an AdError or an AdSuccess. onFullScreenVideoAdLoad only logs, and success is declared only
 * once the video is cached. At that point the best ecpm is reported as AdLoaded and the ad is
 * wrapped as a non-full-screen TtFullScreenAd. A failure is logged and reported as an AdError
 * event carrying the SDK code, and the loader is resumed with error code -6.
 */
package ad.interstitial;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import ad.AdError;
import ad.AdSuccess;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.internal.Intrinsics;

import app.feed.AdLog;

import app.ad.report2.AdEvent;
import app.ad.report2.AdReporter;
import app.ad.report2.AdType;

public final class TtInsertLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final String tag;

    public final String requestId;
    public final TtInsertLoader loader;
    /**
     * This is a SafeContinuation, which throws IllegalStateException on a second resume, so only
     * one callback may complete a request.
     */
    public final Continuation continuation;

    public TtInsertLoadListener(String tag, String requestId, TtInsertLoader loader, SafeContinuation safeContinuation) {
        this.tag = tag;
        this.requestId = requestId;
        this.loader = loader;
        this.continuation = safeContinuation;
    }

    @Override
    public final void onError(int i, String message) {
        String str = this.tag;
        AdLog.error(str, "interstitialAd load failed, requestId " + this.requestId + ", code " + i + ", message " + message);
        String id = this.requestId;
        AdEvent pType = AdEvent.AdError;
        AdType scope = AdType.Interstitial;
        String valueOf = String.valueOf(i);
        this.loader.getClass();
        AdReporter.report(id, pType, null, scope, 0, valueOf, 20);

        AdError adFailed = new AdError(-6, message);
        // resumeWith with a plain object resumes successfully with that value, so the failure
        // reaches the caller as a returned AdError, not as a thrown exception.
        this.continuation.resumeWith(adFailed);
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        Intrinsics.checkNotNullParameter(ttFullScreenVideoAd, "ad");
        String str = this.tag;
        AdLog.info(str, "interstitialAd onFullScreenVideoAdLoad, requestId " + this.requestId);
    }

    /**
     * The no-argument variant does nothing; the variant that receives the ad does the work.
     */
    @Override
    public final void onFullScreenVideoCached() {
    }

    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
        Intrinsics.checkNotNullParameter(ttFullScreenVideoAd, "ad");
        String str = this.tag;
        String requestId = this.requestId;
        AdLog.info(str, "interstitialAd onFullScreenVideoCached, load success. requestId " + requestId);

        MediationBaseManager mediationManager = ttFullScreenVideoAd.getMediationManager();
        // With no mediation manager or best ecpm, the AdLoaded report is skipped, but the load
        // still succeeds below.
        if (mediationManager != null) {
            MediationAdEcpmInfo bestEcpm = mediationManager.getBestEcpm();
            if (bestEcpm != null) {
                String id = this.requestId;
                // ecpmToPrice turns the winning bid's ecpm into the int price sent with the
                // report.
                int price = AdReporter.ecpmToPrice(bestEcpm.getEcpm());

                AdEvent pType = AdEvent.AdLoaded;
                String sdkName = bestEcpm.getSdkName();
                if (sdkName == null) {
                    sdkName = "";
                }
                AdType scope = AdType.Interstitial;
                this.loader.getClass();
                AdReporter.report(id, pType, sdkName, scope, price, null, 32);
            }
        }

        this.loader.getClass();
        TtFullScreenAd wrapper = new TtFullScreenAd(ttFullScreenVideoAd, false, requestId);

        AdSuccess adMap = new AdSuccess(wrapper);
        this.continuation.resumeWith(adMap);
    }
}
