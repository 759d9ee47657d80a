/*
 * For every index, dismisses the holder's dialog first, then runs the callback.
 */
package app.dialog

import android.view.View

class DismissAndRunListener(
    val holder: PrivacyDialog,
    val callback: () -> Unit,
    val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.dialog.dismiss()
        callback()
    }
}
