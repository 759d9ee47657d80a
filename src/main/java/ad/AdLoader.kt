/*
 * The result is typed Any, so callers sort it with is-checks against AdSuccess and AdError.
 */
package ad

import android.app.Activity

/** Loads an interstitial; the result is [AdSuccess] or [AdError]. */
interface AdLoader {
    suspend fun loadInterstitial(activity: Activity): Any
}
