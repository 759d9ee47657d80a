/*
 * Collects the record view model's flowMapper as Booleans and hands each value to
 * EditModeUiCoroutine; collectLatest cancels a still-running handler once a newer value arrives,
 * so only the latest completes.
 */
package app.replacement.home

import com.zalvenor.kreplacement.ui.YReplacementRecordFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class RecordFlowCollector(private val recordFragment: YReplacementRecordFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val flowMapper = recordFragment.getRecordViewModel().flowMapper
        flowMapper.collectLatest(EditModeUiCoroutine(recordFragment, null) as suspend (Boolean) -> Unit)
    }
}
