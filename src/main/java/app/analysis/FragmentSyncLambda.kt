/*
 * Collects viewModel.totalSize with collectLatest into ApplyCheckVisibility. A newer value cancels
 * a handler that is still running, and the body stays suspended while the flow is collected.
 */
package app.analysis

import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class FragmentSyncLambda(private val fragment: FileAnalysisFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The permission state shows or hides the banner.
        @Suppress("UNCHECKED_CAST")
        fragment.viewModel.totalSize.collectLatest(ApplyCheckVisibility(fragment, null) as suspend (Any?) -> Unit)
    }
}
