/*
 * Each instance is bound to one fragment and one index. On click it resolves the fragment's
 * activity and opens the screen, dialog, toast or browser page for that index.
 */
package userpage

import android.content.Intent
import android.view.View
import app.util.showToast
import com.zalvenor.kreplacement.dialog.CustomerQRCodeDialog
import com.zalvenor.kreplacement.ui.main.SimpleBrowserActivity
import com.zalvenor.kreplacement.ui.user.FeedbackActivity
import com.zalvenor.kreplacement.ui.user.SavePathActivity
import com.zalvenor.kreplacement.ui.user.UserFragment
import feedback.CloseCallback

/**
 * The user page's entries by index: 0 feedback, 1 contact us, 2 current version, 3 user protocol,
 * 4 privacy protocol, 5 save path.
 */
class ItemClickListener(val fragment: UserFragment, val index: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        val activity = fragment.requireActivity()
        // Any index other than 0 to 4, not only 5, falls to the else branch and opens the save
        // path screen.
        when (index) {
            0 -> activity.startActivity(Intent(activity, FeedbackActivity::class.java))
            // CloseCallback receives the activity so the dialog's action can save the QR image
            // through the activity's resources and content resolver.
            1 -> CustomerQRCodeDialog(activity, CloseCallback(activity)).show()
            2 -> {
                // Flag 0 asks for no extra package details; a versionName of 1.2.0 shows as V1.2.0
                // after the label.
                val versionName = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
                showToast(activity, "当前版本：V$versionName")
            }
            // Both protocol pages open a URL held by the fragment, each under a fixed page title.
            3 -> SimpleBrowserActivity.openUrl(activity, fragment.serviceUrl, "用户协议")
            4 -> SimpleBrowserActivity.openUrl(activity, fragment.policyUrl, "隐私政策")
            else -> activity.startActivity(Intent(activity, SavePathActivity::class.java))
        }
    }
}
