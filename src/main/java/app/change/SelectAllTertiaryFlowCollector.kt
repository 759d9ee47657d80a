/*
 * Collects selectedIds from the fragment's view model and hands each value to SelectAllCountJob.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.SelectAllFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.asStateFlow

class SelectAllTertiaryFlowCollector(private val fragment: SelectAllFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val selectedIds = SelectAllFragment.viewModelOf(fragment).selectedIds
    // collectLatest cancels the job still running for an older value when a newer selection is
    // emitted.
    selectedIds.collectLatest(SelectAllCountJob(fragment, null) as suspend (Any) -> Unit)
}
}
