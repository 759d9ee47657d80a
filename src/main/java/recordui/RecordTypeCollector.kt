/*
 * Chooses the sent or received type flow by loadType and passes each emitted Boolean to
 * LoadRecordsJob, cancelling any run still busy with an older value.
 */
package recordui

import com.zalvenor.kreplacement.ui.record.RecordListFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

private suspend fun RecordListFragment.recordTypeCollector() {
    // The flow is chosen once, so a later change to loadType has no effect until this collector
    // starts again.
    when (loadType) {
        0 -> viewModel.sentTypeFlow
        1 -> viewModel.receivedTypeFlow
        else -> viewModel.sentTypeFlow
    }.collectLatest {
        loadRecordsJob(it)
    }
}

/** Runs the Java LoadRecordsJob for one select-all request. */
@Suppress("UNCHECKED_CAST")
private suspend fun RecordListFragment.loadRecordsJob(selectAll: Boolean) =
    (LoadRecordsJob(this, null) as suspend (Boolean) -> Unit).invoke(selectAll)

/** recordTypeCollector as a coroutine block, launched by RecordLifecycleBody. */
class RecordTypeCollector(private val fragment: RecordListFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.recordTypeCollector()
}
