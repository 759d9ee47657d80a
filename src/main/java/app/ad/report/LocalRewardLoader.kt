/*
 * Reward-video loader whose untyped result callers tell apart with is-checks.
 */
package app.ad.report

import android.app.Activity

/** Loads a house reward video: AdSuccess(LocalRewardAd) or AdError. */
interface LocalRewardLoader {
    suspend fun loadLocalRewardVideo(activity: Activity): Any
}
