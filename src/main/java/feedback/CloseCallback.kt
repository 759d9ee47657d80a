package feedback

import android.app.Activity

/**
 * The "contact us" QR dialog's sure action (userpage.ItemClickListener index 1): the dialog's
 * listener dismisses the dialog right after it, so closing needs nothing more from the page.
 */
class CloseCallback(val activity: Activity) : () -> Unit {
    override fun invoke() {
    }
}
