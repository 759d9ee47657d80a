/*
 * Collects groupFlow from the fragment's view model and hands each value to SelectAllGroupUpdater.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.SelectAllFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.asStateFlow

class SelectAllGroupFlowCollector(private val fragment: SelectAllFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    // collectLatest cancels the updater still running for an older value when a newer one is
    // emitted.
    SelectAllFragment.viewModelOf(fragment).groupFlow.collectLatest(SelectAllGroupUpdater(fragment))
}
}
