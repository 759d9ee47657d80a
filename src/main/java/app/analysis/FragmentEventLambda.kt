/*
 * Collects the view model's categories with collectLatest, so a new value cancels any
 * SubmitSecondAdapter call still running for the previous one.
 */
package app.analysis

import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class FragmentEventLambda(private val fragment: FileAnalysisFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.categories.collectLatest(SubmitSecondAdapter(fragment, null) as suspend (Any?) -> Unit)
    }
}
