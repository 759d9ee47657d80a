/*
 * The coroutine body for the end of packing. It makes three calls in a fixed order and does not
 * use the scope argument or the continuation.
 */
package app.analysis

import com.whymkj.swapout.R
import com.zalvenor.kreplacement.ui.files.FileListActivity
import com.zalvenor.kreplacement.ui.transfer.TransferCodeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs on the main thread once the chosen files are packed (DialogCallback kind 5): shows the
 * success prompt, opens the transfer code screen for file sending (mode 1), then hides the dialog.
 */
class ShowPackSuccess(private val activity: FileListActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.dialog.showPrompt("打包成功", R.drawable.ic_prompt_success, 101)
        // The next screen is requested while the dialog is still showing, and the dialog is hidden
        // only after that request.
        TransferCodeActivity.companion.start(1, activity)
        activity.dialog.hide()
    }
}
