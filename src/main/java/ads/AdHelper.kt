/*
 * Runs ad flows on a main-thread coroutine scope. The interstitial and reward entry points load
 * through the SDK loader and fall back to a house ad; they then either render the ad or go
 * straight to finish. finish is the single exit: it runs block, then callback, with one result
 * code. The feed path is driven by the SDK's listener and uses the coroutine scope only for the
 * house fallback. The alias methods all forward to the two showAd forms.
 */
package ads

import ad.Ad
import ad.AdConfig
import ad.AdError
import ad.AdLoader
import ad.AdRenderCallback
import ad.AdSuccess
import ad.interstitial.LocalInsertAd
import ad.interstitial.LocalInsertLoader
import ad.interstitial.LocalInsertRenderer
import ad.interstitial.TtInsertLoader
import ad.interstitial.TtInsertRenderer
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import animationmodel.FeedAdBinder
import app.ad.report2.AdServiceHolder
import app.ad.local.LocalRewardAd
import app.adapi.RewardAdInterface
import app.adstore.AdHolder
import app.feed.AdLog
import app.feed.showFeedCloseDialog
import app.thumbnail.NoOpCallbacks
import com.ralterix.android.ad.activity.LocalRewardActivity
import com.ralterix.android.ad.repository.model.FeedBean
import com.whymkj.swapout.R
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import network.result.LoadSuccess
import network.result.safeApiCall

/**
 * The app's ad facade. Scene ids (2, 6, 10, 14) name the spot an interstitial shows at; when the SDK
 * has no ad, a local (house) interstitial from the ad server takes its place ([showReward]: a house
 * reward video). Once the ad step is over (the ad closed, or no ad could load) [block] and then [callback] run: a function
 * without argument is invoked, a function of one argument gets the result code ([CODE_CLOSED]
 * after a shown ad, else the load's error code). The two-argument forms put a banner/feed ad into
 * the container.
 */
object AdHelper {
    /**
     * Result code given to block and callback after a shown ad closes, and when the house reward
     * listener is invoked.
     */
    const val CODE_CLOSED = 200
    private const val TAG = "CJAdSdk.AdHelper"

    /** The interstitial loader, made on first use. */
    @JvmField
    val colorScheme: Lazy<AdLoader> = lazy { TtInsertLoader() }

    /**
     * Fallback loader, used only after the SDK loader returns AdError.
     */
    private val localLoader = LocalInsertLoader()

    /**
     * MainScope dispatches on the main thread with a supervisor job, so loads resume where views
     * can be touched, and one failed launch does not cancel the others.
     */
    private val scope = MainScope()

    @JvmStatic
    fun showAd(sceneId: Int, activity: Activity, block: Function<*>?, callback: Function<*>?) {
        AdLog.log(TAG, "scene $sceneId: load interstitial.")
        // Each call launches its own job, so two quick calls load and show two ads independently.
        scope.launch {
            var result = colorScheme.value.loadInterstitial(activity)
            // When the house ad also fails, result keeps the SDK's error, so block and callback
            // get the SDK's code. For example, SDK error 3 and house error -5 give 3.
            if (result is AdError) {
                val local = localLoader.loadInterstitial(activity)
                if (local is AdSuccess) result = local
            }
            show(sceneId, result, activity, block, callback)
        }
    }

    /**
     * The reward ad (the VIP dialog's): the SDK's video; when the SDK has none, a house reward video
     * (NoOpCallbacks.loadLocalRewardVideo) on the maker's LocalRewardActivity, whose close once the
     * countdown is over gives the reward ([CODE_CLOSED]); without either, the SDK's error code.
     */
    @JvmStatic
    fun showReward(sceneId: Int, activity: Activity, block: Function<*>?, callback: Function<*>?) {
        AdLog.log(TAG, "scene $sceneId: load reward video.")
        scope.launch {
            // The reward path uses the same SDK loader as interstitials; only its fallback
            // differs.
            val result = colorScheme.value.loadInterstitial(activity)
            if (result is AdError) {
                // Koin lookup: NoOpCallbacks has to be declared in the Koin graph, or this get
                // throws.
                val local = GlobalContext.get().get<NoOpCallbacks>().loadLocalRewardVideo(activity)
                if (local is AdSuccess) {
                    // The listener is stored in AdHolder before the activity starts. On this path,
                    // block and callback run only when that listener is invoked, and always with
                    // CODE_CLOSED.
                    AdHolder.rewardListener = RewardAdInterface { finish(block, callback, CODE_CLOSED) }
                    activity.startActivity(Intent(activity, LocalRewardActivity::class.java)
                        .putExtra("videoBean", (local.ad as LocalRewardAd).video))
                    // Returning skips show, so no finish runs now; otherwise block and callback
                    // would run before the video is watched.
                    return@launch
                }
            }
            // Reached with the SDK's result, or with the SDK's error when the house video also
            // failed.
            show(sceneId, result, activity, block, callback)
        }
    }

    /**
     * Success renders the ad and leaves finish to the ad's close. An error finishes at once with
     * its code. A result of any other type runs neither function.
     */
    private fun show(sceneId: Int, result: Any, activity: Activity, block: Function<*>?, callback: Function<*>?) {
        when (result) {
            is AdSuccess -> render(result.ad, activity, block, callback)
            is AdError -> {
                AdLog.log(TAG, "scene $sceneId: no ad (${result.code} ${result.message}), go on.")
                finish(block, callback, result.code)
            }
        }
    }

    /**
     * This method and the next two only forward to showAd, so any change there reaches all of
     * them.
     */
    @JvmStatic
    fun show(sceneId: Int, activity: Activity, block: Function<*>?, callback: Function<*>?) =
        showAd(sceneId, activity, block, callback)

    @JvmStatic
    fun showInterstitial(sceneId: Int, activity: Activity, block: Function<*>?, callback: Function<*>?) =
        showAd(sceneId, activity, block, callback)

    @JvmStatic
    fun showAdThenRun(sceneId: Int, activity: Activity, block: Function<*>?, callback: Function<*>?) =
        showAd(sceneId, activity, block, callback)

    private fun render(ad: Ad, activity: Activity, block: Function<*>?, callback: Function<*>?) {
        // House interstitials get their own renderer; every other ad goes to the SDK renderer.
        val renderer = if (ad is LocalInsertAd) LocalInsertRenderer(activity) else TtInsertRenderer(activity)
        renderer.render(ad, object : AdRenderCallback {
            override fun onShow(ad: Ad, width: Int, height: Int) {
                AdLog.log(TAG, "interstitial shown.")
            }

            override fun onFinish(ad: Ad) {
                // The ad is released before block and callback run.
                ad.destroy()
                finish(block, callback, CODE_CLOSED)
            }
        })
    }

    private fun finish(block: Function<*>?, callback: Function<*>?, code: Int) {
        // block always runs before callback, and both get the same code.
        run(block, code)
        run(callback, code)
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(function: Function<*>?, code: Int) {
        // A no-argument function ignores the code and a one-argument function receives it boxed;
        // null or any other arity is skipped.
        when (function) {
            is Function0<*> -> function.invoke()
            is Function1<*, *> -> (function as (Any?) -> Any?).invoke(code)
        }
    }

    /**
     * Loads one banner/feed ad and puts its view into [container] in place of what was there; when
     * the SDK has none, a house feed ad from the ad server (randomAdFeed), whose close button asks
     * why (FeedCloseDialog) and then takes the ad away.
     */
    @JvmStatic
    fun showAd(activity: Activity, container: ViewGroup) {
        // Reads the feed code id from the current AdConfig at each call, so a setConfig made
        // earlier takes effect here.
        val slot = AdSlot.Builder().setCodeId(AdConfig.getConfig().codeIds.feedCodeId).setOrientation(1).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                AdLog.error(TAG, "banner load failed, code $code, message $message")
                // The SDK listener is not a coroutine, so the house feed request is launched on
                // the main scope.
                scope.launch { showLocalFeed(activity, container) }
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty list leaves the container as it was; only the first ad of a batch is
                // used.
                val ad = ads.firstOrNull() ?: return
                ad.render()
                // Old content is removed only once an ad is in hand, so a failed load leaves the
                // container's views in place.
                container.removeAllViews()
                container.addView(ad.expressAdView)
            }
        })
    }

    private suspend fun showLocalFeed(activity: Activity, container: ViewGroup) {
        // Sent with an empty parameter map.
        val result = safeApiCall({ AdServiceHolder.getService().api.randomAdFeed(HashMap()) })
        // Any failure, or data that is not a FeedBean, returns quietly with the container
        // unchanged.
        val bean = (result as? LoadSuccess)?.data as? FeedBean ?: return
        val binder = FeedAdBinder()
        val view = binder.inflateAdView(LayoutInflater.from(activity), R.layout.layout_local_feed_ad)
        binder.bindFeed(activity, bean)
        // The layout must contain iv_close, or the !! throws. The container is emptied only from
        // the dialog's callback, not on the tap itself.
        view.findViewById<View>(R.id.iv_close)!!.setOnClickListener {
            showFeedCloseDialog(activity) { container.removeAllViews() }
        }
        container.removeAllViews()
        container.addView(view)
    }

    /**
     * This method and the three below only forward to the container form of showAd.
     */
    @JvmStatic
    fun loadAd(activity: Activity, container: ViewGroup) = showAd(activity, container)

    @JvmStatic
    fun load(activity: Activity, container: ViewGroup) = showAd(activity, container)

    @JvmStatic
    fun bindAdContainer(activity: Activity, container: ViewGroup) = showAd(activity, container)

    @JvmStatic
    fun showBanner(activity: Activity, container: ViewGroup) = showAd(activity, container)
}
