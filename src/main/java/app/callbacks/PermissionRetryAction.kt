/*
 * Re-runs a BaseFragment click handler with the stored arguments: mode 0 selects the storage
 * handler and any other mode the camera handler, which matches how PermissionClickListener builds
 * it.
 */
package app.callbacks

import android.view.View
import com.zalvenor.kreplacement.ui.main.BaseFragment

class PermissionRetryAction(
    val view: View,
    val requestTime: Long,
    val operation: () -> Unit,
    val fragment: BaseFragment<*>,
    val block: (View) -> Unit,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        retry()
    }

    fun retry(): Unit {
        when (mode) {
            0 -> BaseFragment.handleStorageClick(view, requestTime, operation, fragment, block)
            else -> BaseFragment.handleCameraClick(view, requestTime, operation, fragment, block)
        }
    }
}
