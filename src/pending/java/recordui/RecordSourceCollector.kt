package recordui

import com.zalvenor.kreplacement.ui.record.RecordListFragment
import kotlinx.coroutines.flow.collectLatest

private suspend fun RecordListFragment.recordSourceCollector() {
    // Any loadType other than 0 or 1 falls back to the sent source flow.
    when (loadType) {
        0 -> viewModel.sentSourceFlow
        1 -> viewModel.receivedSourceFlow
        else -> viewModel.sentSourceFlow
    }.collectLatest {
        recordSourceReceiver()
    }
}
