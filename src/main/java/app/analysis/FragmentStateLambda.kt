/*
 * Collects the view model's items with collectLatest, so a new value cancels any UpdateAnalysisUi
 * call still running for the previous one.
 */
package app.analysis

import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class FragmentStateLambda(private val fragment: FileAnalysisFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.items.collectLatest(UpdateAnalysisUi(fragment, null) as suspend (Any?) -> Unit)
    }
}
