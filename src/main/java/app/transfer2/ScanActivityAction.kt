/*
 * Runs a callback chosen by i: a nonzero i re-enables the activity's scanner, and zero opens the
 * system Wi‑Fi settings screen.
 */
package app.transfer2

import android.content.Intent
import com.zalvenor.kreplacement.ui.transfer.ScanActivity

class ScanActivityAction(
    private val activity: ScanActivity,
    private val i: Int
) : Function0<Unit> {

    override fun invoke() {
        if (i != 0) {
            activity.scanner.enabled = true
        } else {
            activity.getViewModel()
            activity.startActivity(Intent("android.settings.WIFI_SETTINGS"))
        }
    }
}
