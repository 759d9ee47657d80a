/*
 * Handles the SDK's show and close events for one displayed full-screen video ad. On show, it
 * reports the ecpm-derived price twice: once as a show and once as an AdShowed event keyed by the
 * request id. It then updates BusinessChecker for the configured business id and calls the render
 * callback's onShow. On close, it removes the bid float view, if present, from the host activity's
 * content view and calls onFinish. Video bar clicks, skips and completion do nothing.
 */
package ad.interstitial;

import android.app.Activity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.ralterix.android.ad.repository.localcache.AdConfigCache;
import com.whymkj.swapout.R;

import ad.AdRenderCallback;

import business.BusinessChecker;

import kotlin.jvm.internal.Intrinsics;

import app.ad.report2.AdEvent;
import app.ad.report2.AdReporter;
import app.ad.report2.AdType;

public final class TtInsertInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final TTFullScreenVideoAd ad;
    public final TtInsertRenderer renderer;
    public final AdRenderCallback callback;
    public final TtFullScreenAd adWrapper;

    public TtInsertInteractionListener(TTFullScreenVideoAd ttFullScreenVideoAd, TtInsertRenderer ttInsertRenderer, AdRenderCallback adRenderCallback, TtFullScreenAd interstitialAdWrapper) {
        this.ad = ttFullScreenVideoAd;
        this.renderer = ttInsertRenderer;
        this.callback = adRenderCallback;
        this.adWrapper = interstitialAdWrapper;
    }

    @Override
    public final void onAdClose() {
        Activity activity = renderer.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Window window = activity.getWindow();
        // android.R.id.content is the FrameLayout that holds the activity's own layout, and the
        // float view is searched for inside it.
        FrameLayout mContentView = (FrameLayout) window.getDecorView().findViewById(android.R.id.content);
        TextView v = (TextView) mContentView.findViewById(R.id.id_bid_float_view);
        // The bid float view may never have been added, so a missing view is simply skipped.
        if (v != null) {
            mContentView.removeView(v);
        }

        callback.onFinish(adWrapper);
    }

    @Override
    public final void onAdShow() {
        MediationBaseManager mediationManager = ad.getMediationManager();
        TtFullScreenAd adWrapper = this.adWrapper;
        // Reporting is skipped when there is no mediation manager or no show ecpm, but
        // BusinessChecker and onShow still run.
        if (mediationManager != null) {
            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
            if (showEcpm != null) {
                int price = AdReporter.ecpmToPrice(showEcpm.getEcpm());
                // TtInsertLoadListener always builds the wrapper with fullScreen false, so ads it
                // loads are reported here as Interstitial.
                AdType scope = adWrapper.fullScreen ? AdType.Full : AdType.Interstitial;
                String sdkName = showEcpm.getSdkName();
                // A null SDK name is reported as an empty string.
                AdReporter.reportShow(sdkName == null ? "" : sdkName, scope, price);
                String requestId = adWrapper.getRequestId();
                AdEvent pType = AdEvent.AdShowed;
                String sdkName1 = showEcpm.getSdkName();
                AdReporter.report(requestId, pType, sdkName1 == null ? "" : sdkName1, scope, price, (String) null, 32);
            }
        }

        Activity activity = renderer.activity;
        BusinessChecker.update(activity, AdConfigCache.INSTANCE.getBusinessId(), true);

        this.callback.onShow(adWrapper, 0, 0);
    }

    @Override
    public final void onAdVideoBarClick() {
    }

    @Override
    public final void onSkippedVideo() {
    }

    @Override
    public final void onVideoComplete() {
    }
}
