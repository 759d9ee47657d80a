package app.replacement.home

import com.zalvenor.kreplacement.ui.YReplacementRecordFragment
import recordui.TransferListLoader
import y7.g1_2

class RecordStatsCollector(private val recordFragment: YReplacementRecordFragment) {
    suspend fun run() {
        val recordViewModel = recordFragment.getRecordViewModel()
        // Same items as the top collector, but through loader mode 1 and into the bottom
        // collector.
        val flow = g1_2.H(
            recordViewModel.items,
            TransferListLoader(1, recordViewModel)
        )
        g1_2.l(flow, SelectAllBottomCoroutine(recordFragment))
    }
}
