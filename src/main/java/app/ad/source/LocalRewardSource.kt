/*
 * loadLocalReward asks once with an empty parameter map and no response handler, and returns
 * safeApiCall's result as it is.
 */
package app.ad.source

import app.ad.service.AdService
import network.result.safeApiCall

/** Where local (house) reward videos come from: [load] gives LoadSuccess(VideoBean) or ErrorResult. */
interface LocalRewardSource {
    suspend fun load(): Any
}

/** Asks the ad server for a random local reward video. */
suspend fun loadLocalReward(service: AdService): Any = safeApiCall({ service.api.randomAdVideo(HashMap()) })
