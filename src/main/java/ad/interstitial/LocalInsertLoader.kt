/*
 * Asks the ad server once for a random interstitial and turns the answer into a result. Every
 * failure carries code -5. A success whose data is not an InsertBean gives the fixed message, an
 * ErrorResult passes on its error message, and any other result uses its toString.
 */
package ad.interstitial

import ad.AdError
import ad.AdLoader
import ad.AdSuccess
import android.app.Activity
import app.ad.report2.AdServiceHolder
import app.feed.AdLog
import com.ralterix.android.ad.repository.model.InsertBean
import network.result.ErrorResult
import network.result.LoadSuccess
import network.result.safeApiCall

/** Loads a local ("house") interstitial from the ad server's randomAdInsert. */
class LocalInsertLoader : AdLoader {
    override suspend fun loadInterstitial(activity: Activity): Any {
        AdLog.info("CJAdSdk.AdLoad.Insert", "start to load local interstitialAd.")
        return when (val result = safeApiCall({ AdServiceHolder.getService().api.randomAdInsert(HashMap()) })) {
            is LoadSuccess -> (result.data as? InsertBean)?.let { AdSuccess(LocalInsertAd(it)) } ?: AdError(-5, "no local interstitialAd")
            is ErrorResult -> AdError(-5, result.error.message)
            else -> AdError(-5, result.toString())
        }
    }
}
