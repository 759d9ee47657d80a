/*
 * Starts one interstitial load per call under a fresh random request id and suspends until
 * TtInsertLoadListener resumes it. The ad slot uses the configured insert code id, orientation 1
 * and an unmuted, full-volume mediation slot with bid notification turned on.
 */
package ad.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import ad.AdConfig;
import ad.AdLoader;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import app.feed.AdLog;

public final class TtInsertLoader implements AdLoader {
    @Override
    public final Object loadInterstitial(Activity activity, Continuation continuation) {
        String requestId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(requestId, "toString(...)");

        AdLog.info("CJAdSdk.AdLoad.Insert", "start to load interstitialAd , requestId " + requestId + ".");

        // Wrapping the intercepted continuation lets the listener resume the caller on its
        // dispatcher. It also lets getOrThrow return the value directly if a callback has already
        // fired.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        TTAdNative ttan = TTAdSdk.getAdManager().createAdNative(activity);
        String codeId = AdConfig.getConfig().codeIds.insertCodeId;
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(false)
                        .setVolume(1.0F)
                        .setBidNotify(true)
                        .build())
                .build();

        Intrinsics.checkNotNullExpressionValue(slot, "build(...)");
        ttan.loadFullScreenVideoAd(slot, new TtInsertLoadListener("CJAdSdk.AdLoad.Insert", requestId, this, safeContinuation));
        // While no callback has run, getOrThrow returns COROUTINE_SUSPENDED, which tells the
        // caller to suspend; a later resumeWith then delivers the AdError or AdSuccess.
        Object result = safeContinuation.getOrThrow();
        return result;
    }
}
