/*
 * Starts two child coroutines in the given scope and returns without waiting for them. The
 * collectors feed the handlers below, which write the selected count and the selected size into
 * the activity's bottom-bar text views.
 */
package app.analysis

import com.zalvenor.kreplacement.ui.files.FileListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The file list's jobs while it is started: the selected count and the selected size into the bottom bar. */
class LaunchFileListJobs(private val activity: FileListActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Separate launches let both collectors run side by side; collecting them in sequence
        // would keep the second waiting on the first.
        scope.launch { EditModeFlowCollector(activity).run() }
        scope.launch { EditModeSecondFlowCollector(activity).run() }
    }
}

/** Shows the selected count (EditModeViewModel.stage) in the bottom bar. */
class EditModeStageHandler(private val activity: FileListActivity) : suspend (Any?) -> Unit {
    override suspend fun invoke(count: Any?) {
        // The value goes inside the fixed text as it is: 3 becomes 已选3项, and a null shows as null.
        activity.countText.text = "已选${count}项"
    }
}

/** Shows the selected size (EditModeViewModel.activity) in the bottom bar. */
class EditModeSecondStageHandler(private val activity: FileListActivity) : suspend (Any?) -> Unit {
    override suspend fun invoke(size: Any?) {
        // toString on a null Any? gives the text null, so this line does not throw.
        activity.sizeText.text = size.toString()
    }
}
