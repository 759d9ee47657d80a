/*
 * Click listener that opens a feed ad's link in the in-app browser activity, with the ad's title.
 */
package clicks

import android.app.Activity
import android.view.View
import com.ralterix.android.ad.repository.model.FeedBean
import com.zalvenor.kreplacement.ui.main.SimpleBrowserActivity

/** Mode 4: a house feed ad's button opens the ad's link in the app's browser page. */
class DispatchClickListener(val mode: Int, val ad: FeedBean, val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        val link = ad.linkUrl
        // A null or empty link makes the click do nothing.
        if (!link.isNullOrEmpty()) {
            SimpleBrowserActivity.openUrl(activity, link, ad.title)
        }
    }
}
