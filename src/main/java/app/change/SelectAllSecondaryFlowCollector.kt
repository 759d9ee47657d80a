/*
 * Collects sizeFlow from the fragment's view model and hands each value to SizeLabelUpdater.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.SelectAllFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.asStateFlow

class SelectAllSecondaryFlowCollector(private val fragment: SelectAllFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    // collectLatest cancels an unfinished label update when a newer size is emitted.
    SelectAllFragment.viewModelOf(fragment).sizeFlow.collectLatest(
        SizeLabelUpdater(fragment, null) as suspend (Any) -> Unit
    )
}
}
