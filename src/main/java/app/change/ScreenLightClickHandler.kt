/*
 * Routes a click on ScreenLightActivity by the handler's index. Index 0 closes the activity, and
 * any other index calls handleViewClick.
 */
package app.change

import android.view.View
import com.zalvenor.kreplacement.ui.change.ScreenLightActivity

internal class ScreenLightClickHandler(
    private val activity: ScreenLightActivity,
    private val index: Int,
) : ClickAction {
    /**
     * invoke is an alias that forwards straight to onClick.
     */
    override fun invoke(view: View) = onClick(view)

    override fun onClick(view: View) {
        when (index) {
            0 -> activity.finish()
            1 -> activity.handleViewClick()
            else -> activity.handleViewClick()
        }
    }
}
