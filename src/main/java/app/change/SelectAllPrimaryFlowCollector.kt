/*
 * Collects listFlow from the fragment's view model and hands each emitted value to
 * SelectAllListCollector.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.SelectAllFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.asStateFlow

class SelectAllPrimaryFlowCollector(private val fragment: SelectAllFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    // collectLatest cancels the handler still running for an older list when a newer one arrives.
    SelectAllFragment.viewModelOf(fragment).listFlow.collectLatest(SelectAllListCollector(fragment, null) as suspend (Any) -> Unit)
}
}
