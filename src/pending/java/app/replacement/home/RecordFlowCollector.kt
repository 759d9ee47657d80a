package app.replacement.home

import com.zalvenor.kreplacement.ui.YReplacementRecordFragment
import y7.g1_2

class RecordFlowCollector(private val recordFragment: YReplacementRecordFragment) {
    suspend fun run() {
        val flowMapper = recordFragment.getRecordViewModel().flowMapper
        // Collects the view model's flowMapper until the calling coroutine is cancelled.
        g1_2.l(flowMapper, EditModeUiCoroutine(recordFragment))
    }
}
