/*
 * Works like EditModeFlowCollector but over the view model's activity flow, handled by
 * EditModeSecondStageHandler, with the latest value winning.
 */
package app.analysis

import com.zalvenor.kreplacement.ui.files.FileListActivity
import kotlinx.coroutines.flow.collectLatest

class EditModeSecondFlowCollector(private val activity: FileListActivity) {

    suspend fun run() {
        activity.editModeViewModel.value.activity.collectLatest(EditModeSecondStageHandler(activity))
    }
}
