package recordui

import com.zalvenor.kreplacement.ui.record.RecordListFragment
import kotlinx.coroutines.flow.collectLatest

private suspend fun RecordListFragment.recordTypeCollector() {
    // Any loadType other than 0 or 1 falls back to the sent flow.
    when (loadType) {
        0 -> viewModel.sentTypeFlow
        1 -> viewModel.receivedTypeFlow
        else -> viewModel.sentTypeFlow
    }.collectLatest {
        loadRecordsJob()
    }
}
