/*
 * Collects the media view model's selectedItems into SelectionSyncCollector with collectLatest, so
 * a new selection cancels the sync still running for the previous one. The secondary constructor
 * ignores its continuation.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class MediaSelectionCollector(
    private val fragment: ChangeMediaFragment
) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ChangeMediaFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(fragment)


    override suspend fun invoke(scope: CoroutineScope) {
        ChangeMediaFragment.run {
            fragment.run {
                expendViewModel.selectedItems.collectLatest(SelectionSyncCollector(fragment))
            }
        }
    }
}
