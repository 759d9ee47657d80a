package recordui

import com.zalvenor.kreplacement.ui.record.RecordViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes the records of the given tab on the IO dispatcher, then
 * notifies the caller and clears the selection.
 */
suspend fun ClearRecordsAndNotify(
    onComplete: () -> Unit,
    viewModel: RecordViewModel,
    selectedTab: Int
) {
    withContext(Dispatchers.IO) {
        DeleteSelectedRecords(selectedTab, viewModel)
    }
    // withContext returns only after the deletion finishes, so this runs afterwards on the
    // caller's context.
    onComplete()
    viewModel.clearSelection()
}
