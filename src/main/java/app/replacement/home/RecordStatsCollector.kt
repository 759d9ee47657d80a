/*
 * Turns each emission of the record view model's items into whatever TransferListLoader with
 * selector 1 emits, and passes each result to SelectAllBottomCoroutine.
 */
package app.replacement.home

import com.zalvenor.kreplacement.ui.YReplacementRecordFragment
import recordui.TransferListLoader
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest

class RecordStatsCollector(private val recordFragment: YReplacementRecordFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val recordViewModel = recordFragment.getRecordViewModel()
        // transformLatest and collectLatest both cancel unfinished work when newer items arrive,
        // so loading and handling for stale items stop instead of running on.
        val flow = recordViewModel.items.transformLatest(
            TransferListLoader(1, recordViewModel)
        )
        flow.collectLatest(SelectAllBottomCoroutine(recordFragment, null) as suspend (Any?) -> Unit)
    }
}
