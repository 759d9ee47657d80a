/*
 * Runs an action for a ChangeFragment chosen by the kind fixed at construction: kind 1 opens a
 * light screen, and any other kind only sets the fragment state's handled flag.
 */
package app.change

import android.content.Intent
import com.zalvenor.kreplacement.ui.change.ChangeFragment
import com.zalvenor.kreplacement.ui.change.FlashLightActivity
import com.zalvenor.kreplacement.ui.change.ScreenLightActivity

class ChangeFragmentLightLauncher(private val kind: Int, private val fragment: ChangeFragment) : () -> Unit {
    constructor(fragment: ChangeFragment, kind: Int) : this(kind, fragment)

    override fun invoke() {
        launch()
    }

    fun launch() {
        val f = fragment
        when (kind) {
            1 -> {
                val launcher = FlashLightActivity.launcher
                val ctx = f.requireContext()
                // A launcher kind of 13 opens FlashLightActivity; any other value falls back to
                // ScreenLightActivity, started from the fragment's context.
                when (launcher.kind) {
                    13 -> ctx.startActivity(Intent(ctx, FlashLightActivity::class.java))
                    else -> ctx.startActivity(Intent(ctx, ScreenLightActivity::class.java))
                }
            }
            else -> ChangeFragment.stateOf(f).handled = true
        }
    }
}
