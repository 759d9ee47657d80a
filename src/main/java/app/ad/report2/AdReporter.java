/*
 * Static entry points that record ad activity and hand each report to a coroutine launched in one
 * shared LifecycleCoroutineScope, created on first use. reportAdEvent first applies the masked
 * defaults. On a load it also raises AdLocalCache counters (all loads, and loads whose cpm reaches
 * the per-type threshold from ReportBehaviorCache), and only then tries an activation report.
 * Activation and device-info reports are skipped when their cache checks say so, while status
 * reports are never gated here. report, reportShow and ecpmToPrice only forward to reportAdEvent,
 * reportAdStatus and parseCpm.
 */
package app.ad.report2;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import com.ralterix.android.ad.repository.localcache.ReportBehaviorCache;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.feed.AdLog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class AdReporter {
    /**
     * Built by ScopeInitializer on the first getScope call; Kotlin's default lazy is synchronized,
     * so concurrent first calls still share one scope.
     */
    public static final Lazy scope = LazyKt.lazy(ScopeInitializer.INSTANCE);

    public static LifecycleCoroutineScope getScope() {
        return (LifecycleCoroutineScope) scope.getValue();
    }

    public static void reportActivation() {
        // Returns without launching anything when ReportBehaviorCache refuses; otherwise every
        // call launches a new activation coroutine, with no deduplication here.
        if (!ReportBehaviorCache.INSTANCE.canReportActive()) {
            return;
        }
        AdLog.log("CJAdSdk.AdReport", "激活上报开始...");
        BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportActivationCoroutine(2, null));
    }

    // mask bits 4, 0x10 and 0x20 replace platformId, cpm and errorCode with their defaults
    public static void reportAdEvent(String requestId, AdEvent adEvent, String platformId, AdType adType, int cpm, String errorCode, int mask) {
        String platform = (mask & 4) != 0 ? "-1" : platformId;
        int cpmValue = (mask & 0x10) != 0 ? 0 : cpm;
        String error = (mask & 0x20) != 0 ? "0" : errorCode;
        // The null checks run on the values after masking, so a null platformId or errorCode
        // passes when its mask bit is set, while a null requestId always throws.
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(platform, "platformId");
        Intrinsics.checkNotNullParameter(error, "errorCode");
        if (adEvent == AdEvent.AdLoaded) {
            AdLocalCache adLocalCache = AdLocalCache.INSTANCE;
            adLocalCache.setCurrentTotalAdCount(adLocalCache.getCurrentTotalAdCount() + 1);
            // Ordinals pick the threshold: 1 splash, 2 video, 3 insert, 4 feed; any other ordinal
            // adds only to the total count.
            int ordinal = adType.ordinal();
            if (ordinal == 1) {
                int splashCpmValue = ReportBehaviorCache.INSTANCE.getSplashCpmValue();
                // A threshold below 1 turns off value counting for that type; with a threshold of
                // 50, a cpm of 80 counts and a cpm of 49 does not.
                if (1 <= splashCpmValue && splashCpmValue <= cpmValue) {
                    adLocalCache.setCurrentAdValueCount(adLocalCache.getCurrentAdValueCount() + 1);
                }
            } else if (ordinal != 2) {
                if (ordinal == 3) {
                    int insertCpmValue = ReportBehaviorCache.INSTANCE.getInsertCpmValue();
                    if (1 <= insertCpmValue && insertCpmValue <= cpmValue) {
                        adLocalCache.setCurrentAdValueCount(adLocalCache.getCurrentAdValueCount() + 1);
                    }
                } else if (ordinal == 4) {
                    int feedCpmValue = ReportBehaviorCache.INSTANCE.getFeedCpmValue();
                    if (1 <= feedCpmValue && feedCpmValue <= cpmValue) {
                        adLocalCache.setCurrentAdValueCount(adLocalCache.getCurrentAdValueCount() + 1);
                    }
                }
            } else {
                int videoCpmValue = ReportBehaviorCache.INSTANCE.getVideoCpmValue();
                if (1 <= videoCpmValue && videoCpmValue <= cpmValue) {
                    adLocalCache.setCurrentAdValueCount(adLocalCache.getCurrentAdValueCount() + 1);
                }
            }
            // Runs only for AdLoaded events, and only after both counters already include this
            // load.
            reportActivation();
        }
        // Every event, loaded or not, is reported with the masked platform, cpm and error values.
        BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportAdEventCoroutine(cpmValue, adEvent, adType, requestId, platform, error, null));
    }

    public static void reportAdStatus(String str, AdType adType, int i) {
        // No gating and no argument checks; the arguments go straight into the coroutine.
        BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportAdStatusCoroutine(i, adType, str, null));
    }

    public static void reportDeviceInfo() {
        // Once this flag reads true no further device-info coroutine is launched; this method
        // never sets the flag itself.
        if (AdLocalCache.INSTANCE.getSysInfoReported$core_release()) {
            return;
        }
        AdLog.log("CJAdSdk.AdReport", "开始上报设备信息。}");
        BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportDeviceInfoCoroutine(2, null));
    }

    /**
     * Truncates toward zero: "12.9" gives 12 and "-3.7" gives -3; null or empty gives 0, and text
     * that Float.parseFloat rejects throws NumberFormatException.
     */
    public static int parseCpm(String str) {
        if (str == null || str.length() == 0) {
            return 0;
        }
        return (int) Float.parseFloat(str);
    }

    /** The names the ad loaders call: reportAdEvent, reportAdStatus and parseCpm. */
    public static void report(String requestId, AdEvent adEvent, String platformId, AdType adType, int cpm, String errorCode, int mask) {
        reportAdEvent(requestId, adEvent, platformId, adType, cpm, errorCode, mask);
    }

    public static void reportShow(String sdkName, AdType adType, int price) {
        reportAdStatus(sdkName, adType, price);
    }

    public static int ecpmToPrice(String ecpm) {
        return parseCpm(ecpm);
    }
}
