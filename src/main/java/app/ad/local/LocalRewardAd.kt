/*
 * video gives the bean only if it is a VideoBean, else null. The Ad members are no-ops with an
 * empty id and no view.
 */
package app.ad.local

import ad.Ad
import android.view.View
import com.ralterix.android.ad.repository.model.VideoBean

/** A house reward video from the ad server (its title, video and link addresses). */
class LocalRewardAd(val videoBean: Any?) : Ad {
    override fun getRequestId(): String = ""

    override fun destroy() {}

    override fun getAdView(): View? = null

    val video: VideoBean? get() = videoBean as? VideoBean
}
