/*
 * Collects fragment.refreshEvents with collectLatest, so a new event cancels a RefreshOnEvent that
 * is still handling the previous one. The call suspends until the flow ends or the scope is
 * cancelled.
 */
package app.analysis

import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class FragmentRefreshLambda(private val fragment: FileAnalysisFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Each refresh event (a granted permission) reloads the lists.
        @Suppress("UNCHECKED_CAST")
        fragment.refreshEvents.collectLatest(RefreshOnEvent(fragment, null) as suspend (Any?) -> Unit)
    }
}
