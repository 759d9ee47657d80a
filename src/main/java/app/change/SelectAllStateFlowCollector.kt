/*
 * Collects the view model's state through a read-only view and hands each value to EmptyResultJob.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.SelectAllFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.asStateFlow

class SelectAllStateFlowCollector(private val fragment: SelectAllFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    // collectLatest cancels the job still running for an older state when a newer one arrives.
    SelectAllFragment.viewModelOf(fragment).state.asStateFlow().collectLatest(
        EmptyResultJob(fragment, null) as suspend (Any) -> Unit
    )
}
}
