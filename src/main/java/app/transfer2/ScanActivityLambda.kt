/*
 * Handles a view click chosen by i: zero finishes the scan activity, and any other value opens
 * InstallActivity on top of it.
 */
package app.transfer2

import android.content.Intent
import android.view.View
import com.zalvenor.kreplacement.ui.transfer.InstallActivity
import com.zalvenor.kreplacement.ui.transfer.ScanActivity

class ScanActivityLambda(
    private val activity: ScanActivity,
    private val i: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Both branches repeat the i test inside, so branch 0 can only finish and the else branch
        // can only start InstallActivity.
        when (i) {
            0 -> {
                if (i == 0) {
                    activity.finish()
                } else {
                    activity.startActivity(
                        Intent(activity, InstallActivity::class.java)
                    )
                }
            }
            else -> {
                if (i == 0) {
                    activity.finish()
                } else {
                    activity.startActivity(
                        Intent(activity, InstallActivity::class.java)
                    )
                }
            }
        }
    }
}
