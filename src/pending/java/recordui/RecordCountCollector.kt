package recordui

import com.zalvenor.kreplacement.ui.record.RecordListFragment
import kotlinx.coroutines.flow.collectLatest

private suspend fun RecordListFragment.recordCountCollector() {
    // Only the emitted event triggers the receiver; its value is ignored.
    viewModel.recordCountFlow.collectLatest {
        recordCountReceiver()
    }
}
