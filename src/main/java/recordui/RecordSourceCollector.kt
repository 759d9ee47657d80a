/*
 * Chooses the sent or received selection flow by loadType and passes each set to
 * RecordSourceReceiver, cancelling a run still busy with an older set.
 */
package recordui

import com.zalvenor.kreplacement.ui.record.RecordListFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

private suspend fun RecordListFragment.recordSourceCollector() {
    // loadType is read once when collection starts, and any value other than 1 selects the sent
    // flow, so 0 and 2 behave the same.
    when (loadType) {
        0 -> viewModel.sentSourceFlow
        1 -> viewModel.receivedSourceFlow
        else -> viewModel.sentSourceFlow
    }.collectLatest {
        recordSourceReceiver(it)
    }
}

/** Runs the Java RecordSourceReceiver for one selection set. */
@Suppress("UNCHECKED_CAST")
private suspend fun RecordListFragment.recordSourceReceiver(selected: Set<*>) =
    (RecordSourceReceiver(this, null) as suspend (Set<*>) -> Unit).invoke(selected)

/** recordSourceCollector as a coroutine block, launched by RecordLifecycleBody. */
class RecordSourceCollector(private val fragment: RecordListFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.recordSourceCollector()
}
