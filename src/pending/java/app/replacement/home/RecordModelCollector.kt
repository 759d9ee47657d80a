package app.replacement.home

import com.zalvenor.kreplacement.ui.YReplacementRecordFragment
import recordui.TransferListLoader
import y7.g1_2

class RecordModelCollector(private val recordFragment: YReplacementRecordFragment) {
    suspend fun run() {
        val recordViewModel = recordFragment.getRecordViewModel()
        // Items pass through loader mode 0 before reaching the top select-all collector.
        val flow = g1_2.H(
            recordViewModel.items,
            TransferListLoader(0, recordViewModel)
        )
        g1_2.l(flow, SelectAllTopCoroutine(recordFragment))
    }
}
