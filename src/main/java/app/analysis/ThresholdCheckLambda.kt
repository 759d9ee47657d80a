/*
 * Picks a storage flow from the kind and the sign of a numeric result, then forwards all of its
 * values. Kind 0 chooses between CategoryListEmitter and StorageAnalysisCollector. Other kinds
 * choose between the fixed list and the live disk figures.
 */
package app.analysis

import com.zalvenor.kreplacement.ui.files.AnalysisStorageViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class ThresholdCheckLambda(
    private val viewModel: AnalysisStorageViewModel,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>, result: Any) {
        val source = if (kind == 0) {
            // toInt truncates toward zero, so -0.5 becomes 0 and takes the non-negative branch.
            if ((result as Number).toInt() < 0) {
                flow { CategoryListEmitter().run(this) }
            } else {
                flow { StorageAnalysisCollector(viewModel).run(this) }
            }
        } else {
            if ((result as Number).toInt() < 0) {
                flow(StorageListLambda())
            } else {
                flow(StorageUsageLambda(viewModel))
            }
        }
        collector.emitAll(source)
    }
}
