/*
 * Suspends for delayMillis and then dismisses the dialog; because delay is cancellable, cancelling
 * the coroutine during the wait leaves the dialog shown.
 */
package app.filecache

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.delay

class DismissDialogCoroutine(
    private val delayMillis: Long, private val dialog: QMUITipDialog
) {
    suspend fun dismissAfterDelay() {
        delay(delayMillis)
        dialog.dismiss()
    }
}
