/*
 * One class implements several callback and provider interfaces, mostly with inert behaviour.
 * Cache lookups always miss, progress spans 0 to 1, and scaling is reported as unsupported. The
 * members with effects are these: privacy agreement stores a flag in AdLocalCache, logging writes
 * to standard output or forwards to HttpPlatform.current, exit ends the process, and
 * loadLocalRewardVideo gates and performs a local reward video load. The companion holds a
 * mutable, nullable instance that this class never assigns.
 */
package app.thumbnail

import android.app.Activity
import android.graphics.Bitmap
import app.ad.local.LocalRewardAd
import ad.AdError
import ad.AdSuccess
import app.util.ToastUtils
import app.ad.report.LocalRewardLoader
import app.ad.report.ProgressCallback
import network.result.ErrorResult
import network.result.LoadSuccess
import app.ad.source.LocalRewardSourceProvider
import app.animation.AnimationKeyframe
import app.apk.AppInfoRepository
import app.animation.KeyframeSource
import app.cache.DigestUpdater
import app.callbacks.EmptyAction
import app.feed.AdLog
import app.feed.ThumbnailSource
import app.http.HttpLogger
import app.http.HttpPlatform
import app.log.LevelLogger
import app.memory.BitmapCache
import app.memory.CacheEntry
import app.privacy.PrivacyListener
import app.system.ProcessExit
import coil.memory.MemoryCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import java.security.MessageDigest
import java.util.logging.Level
import kotlin.system.exitProcess

class NoOpCallbacks : PrivacyListener, DigestUpdater, LocalRewardLoader, ProgressCallback, BitmapCache,
    HttpLogger, KeyframeSource, ProcessExit, LevelLogger, AppInfoRepository {

    constructor() {
        ArrayList<Any>()
    }

    /**
     * The variant argument is neither stored nor read, so this object behaves exactly like one
     * built with the no-argument constructor.
     */
    constructor(variant: Int)

    companion object {
        // Nothing in this class sets this, so readers must handle null.
        var instance: NoOpCallbacks? = null
    }

    override fun onProgress(progress: Int) {}

    /**
     * Always null, so every lookup is a miss, which matches onBitmapCached storing nothing.
     */
    override fun getCached(key: MemoryCache.Key): CacheEntry? = null

    /**
     * The action argument is never invoked; only the agreement flag is recorded.
     */
    override fun agreePrivacy(action: EmptyAction) {
        AdLocalCache.setPrivacyAgree(true)
    }

    override fun updateDigest(
        keyBytes: ByteArray,
        value: Any?,
        digest: MessageDigest
    ) {}

    /**
     * Calling this always throws IllegalStateException.
     */
    override fun isValueCached(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    /**
     * Calling this always throws IllegalStateException, so no keyframe is ever returned.
     */
    override fun getCurrentKeyframe(): AnimationKeyframe {
        throw IllegalStateException("not implemented")
    }

    override fun isScaleSupported(scaleX: Float): Boolean {
        return false
    }

    /**
     * Together with getEndProgress, this fixes the progress range at 0 to 1.
     */
    override fun getStartProgress(): Float = 0f

    /**
     * The level and message line is written before the stack trace, and both go to System.out.
     */
    override fun log(level: Level, message: String, throwable: Throwable) {
        val out = System.out
        out.println("[$level] $message")
        throwable.printStackTrace(out)
    }

    override fun isEmpty(): Boolean = true

    override fun log(level: Level, message: String) {
        println("[$level] $message")
    }

    /**
     * The checks run in order: with no network a toast is shown and an AdError is returned; next,
     * the loop-play cache gate can stop the load; only then is the provider asked. A LoadSuccess
     * becomes an AdSuccess wrapping LocalRewardAd, an ErrorResult becomes an AdError with its
     * message, and any other result throws. Because the return type is Any, callers must test for
     * AdSuccess or AdError.
     */
    override suspend fun loadLocalRewardVideo(activity: Activity): Any {
        val hasNetWork = ThumbnailSource.networkAvailable.value
        if (!hasNetWork) {
            ToastUtils.showToast(activity, "当前网络状态不佳")
            return AdError(-99, "当前网络状态不佳")
        }
        if (!AdLoopPlayCache.canLoadLocalReward()) {
            AdLog.log("CJAdSdk.AdLoad.Feed", "local reward video can not load this time. skip.")
            return AdError(200, "local reward ad can not load this time. skip.")
        }
        AdLog.log("CJAdSdk.AdLoad.Feed", "start to local random reward video.")
        return when (val result = LocalRewardSourceProvider.get().load()) {
            is LoadSuccess -> {
                AdLog.log("CJAdSdk.AdLoad.Feed", "local random reward video load success.")
                AdSuccess(LocalRewardAd(result.data))
            }
            is ErrorResult -> AdError(-5, result.error.message)
            else -> throw IllegalStateException("should not reached.")
        }
    }

    /**
     * Stores nothing, so a later getCached for the same key still returns null.
     */
    override fun onBitmapCached(
        key: MemoryCache.Key,
        bitmap: Bitmap,
        extras: Map<*, *>,
        size: Int
    ) {
    }

    /**
     * This one-argument log goes through HttpPlatform.current, not System.out like the level-based
     * overloads.
     */
    override fun log(message: String) {
        HttpPlatform.current.log(message)
    }

    /**
     * Ends the process with status 0 and never returns.
     */
    override fun exit() { exitProcess(0) }

    override fun getEndProgress(): Float = 1f
}
