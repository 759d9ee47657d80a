/*
 * For each trigger value, computes either how many files are selected or their total formatted
 * size, reading the current values of the view model's selection flows. latest() wires a trigger
 * flow to run() so that only the newest computation finishes.
 */
package app.analysis

import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import app.util.IconCache
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * 选中文件的数量或总大小
 */
class SelectedSizeCombiner(private val kind: Int, private val viewModel: EditModeViewModel) {

    suspend fun run(collector: FlowCollector<Any>, value: Int) {
        when (kind) {
            // Counts entries across six selections, for example 3 + 0 + 2 + 1 + 0 + 4 = 10.
            0 -> {
                val total =
                    viewModel.selectedFlow(1).value.size + viewModel.selectedFlow(2).value.size + viewModel.selectedFlow(
                        3
                    ).value.size + viewModel.storageSelection.value.size + viewModel.apkSelection.value.size +
                            viewModel.contactSelection.value.size
                collector.emitAll(flowOf(total))
            }

            else -> {
                // Byte total over five selections: contacts add nothing, and APKs count by
                // apkSize.
                val total = viewModel.selectedFlow(1).value.sumOf { it.size } + viewModel.selectedFlow(2).value.sumOf { it.size } +
                        viewModel.selectedFlow(3).value.sumOf { it.size } +
                        viewModel.storageSelection.value.sumOf { it.size } +
                        viewModel.apkSelection.value.sumOf { it.apkSize }
                // Emits the formatted string rather than a number, which is why the output type is
                // Any.
                collector.emitAll(flowOf(total.formatSize()))

            }
        }
    }

    companion object {
        /** The trigger's values mapped through [combiner], the latest value winning (mapLatest). */
        @JvmStatic
        @OptIn(ExperimentalCoroutinesApi::class)
        fun latest(trigger: Flow<Int>, combiner: SelectedSizeCombiner): Flow<Any> =
            trigger.transformLatest { combiner.run(this, it) }
    }
}

/**
 * Kept private, so the conversion from a Long to text comes only from IconCache.
 */
private fun Long.formatSize(): String = IconCache.formatSize(this)
