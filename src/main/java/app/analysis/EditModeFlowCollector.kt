/*
 * Hands each stage value to EditModeStageHandler, and a newer value cancels the handler still
 * running for the previous one.
 */
package app.analysis

import com.zalvenor.kreplacement.ui.files.FileListActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * 收集flow
 */
class EditModeFlowCollector(private val activity: FileListActivity) {

    suspend fun run() {
        activity.editModeViewModel.value.stage.collectLatest(EditModeStageHandler(activity))
    }
}
