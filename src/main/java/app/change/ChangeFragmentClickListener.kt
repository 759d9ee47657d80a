/*
 * Handles a click on a ChangeFragment view by the kind fixed at construction: kind 7 starts the
 * scan screen through ScanActivity's launcher, and any other kind opens OldDeviceActivity from the
 * fragment's host activity.
 */
package app.change

import android.content.Intent
import android.view.View
import com.zalvenor.kreplacement.ui.change.ChangeFragment
import com.zalvenor.kreplacement.ui.change.OldDeviceActivity
import com.zalvenor.kreplacement.ui.transfer.ScanActivity

class ChangeFragmentClickListener(private val kind: Int, private val fragment: ChangeFragment) : (View) -> Unit {
    /**
     * Same as the primary constructor, with the arguments in the other order.
     */
    constructor(fragment: ChangeFragment, kind: Int) : this(kind, fragment)

    override fun invoke(view: View) {
        handleClick(view)
    }

    fun handleClick(view: View) {
        val f = fragment
        when (kind) {
            7 -> ScanActivity.launcher.start(0, f.requireContext())
            else -> f.startActivity(Intent(f.activity, OldDeviceActivity::class.java))
        }
    }
}
