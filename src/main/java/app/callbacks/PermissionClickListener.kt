/*
 * Click listener that routes a tap to BaseFragment's camera handler for mode 0 and to its storage
 * handler for any other mode. With useDialog set, it passes a PermissionRetryAction to the
 * activity's requestPermission instead; that action's mode is inverted (1 for camera, 0 for
 * storage), so when it runs it reaches the same handler.
 */
package app.callbacks

import android.view.View
import com.zalvenor.kreplacement.ui.main.BaseActivity
import com.zalvenor.kreplacement.ui.main.BaseFragment

class PermissionClickListener(
    val useDialog: Boolean,
    val fragment: BaseFragment<*>,
    val view: View,
    val requestTime: Long,
    val operation: () -> Unit,
    val block: (View) -> Unit,
    val mode: Int
) : View.OnClickListener {
    /**
     * The handlers get the view given at construction, not the clicked v.
     */
    override fun onClick(v: View) {
        val default = BaseFragment.DEFAULT_FLAG
        when (mode) {
            0 -> {
                // The hosting activity must be a BaseActivity, or this cast throws
                // ClassCastException.
                if (useDialog) {
                    (fragment.requireActivity() as BaseActivity).requestPermission(
                        PermissionRetryAction(view, requestTime, operation, fragment, block, 1)
                    )
                } else {
                    BaseFragment.handleCameraClick(view, requestTime, operation, fragment, block)
                }
            }
            else -> {
                if (useDialog) {
                    (fragment.requireActivity() as BaseActivity).requestPermission(
                        PermissionRetryAction(view, requestTime, operation, fragment, block, 0)
                    )
                } else {
                    BaseFragment.handleStorageClick(view, requestTime, operation, fragment, block)
                }
            }
        }
    }
}
