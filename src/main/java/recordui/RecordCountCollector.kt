package recordui

import com.zalvenor.kreplacement.ui.record.RecordListFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

private suspend fun RecordListFragment.recordCountCollector() {
    // The emitted select mode goes to the receiver.
    viewModel.recordCountFlow.collectLatest {
        recordCountReceiver(it)
    }
}

/** Runs the Java RecordCountReceiver for one select-mode value. */
@Suppress("UNCHECKED_CAST")
private suspend fun RecordListFragment.recordCountReceiver(selectMode: Boolean) =
    (RecordCountReceiver(this, null) as suspend (Boolean) -> Unit).invoke(selectMode)

/** recordCountCollector as a coroutine block, launched by RecordLifecycleBody. */
class RecordCountCollector(private val fragment: RecordListFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.recordCountCollector()
}
