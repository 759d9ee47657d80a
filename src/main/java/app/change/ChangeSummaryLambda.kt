/*
 * Feeds a flow collector one summary value built from the ChangeViewModel, with the mode fixed at
 * construction picking what is emitted. Each call reads the view model's current state values and
 * emits exactly one item through flowOf, so re-invoking yields a fresh snapshot.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import app.filecache.FileTypeItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// mode 0: file types, 1: file types with the current selections, 2: selected item count, 3: selected total size
class ChangeSummaryLambda(private val mode: Int, private val viewModel: ChangeViewModel) :
    suspend (FlowCollector<Any>, Int) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>, value: Int) {
        val viewModel = viewModel
        when (mode) {
            0 -> collector.emitAll(flowOf(viewModel.fileTypes))
            1 -> {
                val current: Int = viewModel.updateCount.value
                // Builds a new FileTypeItem for each file type, copying its lists with toList, so
                // the assignments below change only these new items and leave viewModel.fileTypes
                // as it was.
                val list = viewModel.fileTypes.map { fileType ->
                    FileTypeItem(
                        fileType.id,
                        fileType.title,
                        fileType.apkList?.let { list: List<*> -> list.toList() } ?: emptyList<Any?>(),
                        fileType.fileList?.let { list: List<*> -> list.toList() } ?: emptyList<Any?>(),
                        fileType.contactList?.let { list: List<*> -> list.toList() } ?: emptyList<Any?>(),
                        fileType.total,
                        fileType.size
                    )
                }
                list.forEach { fileType ->
                    when (fileType.id) {
                        0 -> fileType.apkList = viewModel.apkState.value.toList()
                        1 -> fileType.fileList = viewModel.stateFor(1).value.toList()
                        2 -> fileType.fileList = viewModel.stateFor(2).value.toList()
                        3 -> fileType.fileList = viewModel.stateFor(3).value.toList()
                        4 -> fileType.fileList = viewModel.stateFor(4).value.toList()
                        5 -> fileType.contactList = viewModel.contactState.value.toList()
                    }
                }
                collector.emitAll(flowOf(list))
            }

            2 -> {
                // Sums the four file categories by countSelected and adds the contact and apk
                // selections by list size; for example, 2 and 0 and 1 and 0 with 3 contacts and 1
                // apk gives 7.
                collector.emitAll(
                    flowOf(
                        ChangeViewModel.countSelected(viewModel, 1) +
                                ChangeViewModel.countSelected(viewModel, 2) +
                                ChangeViewModel.countSelected(viewModel, 3) +
                                ChangeViewModel.countSelected(viewModel, 4) +
                                viewModel.contactState.value.size +
                                viewModel.apkState.value.size
                    )
                )
            }

            else -> {
                // Contacts add nothing to the total; file entries contribute size and apk entries
                // apkSize, so 100 and 50 in file lists plus one 20 apk give 170.
                collector.emitAll(
                    flowOf(
                        viewModel.stateFor(1).value.sumOf { it.size } +
                                viewModel.stateFor(2).value.sumOf { it.size } +
                                viewModel.stateFor(3).value.sumOf { it.size } +
                                viewModel.stateFor(4).value.sumOf { it.size } +
                                viewModel.apkState.value.sumOf { it.apkSize }
                    )
                )
            }
        }
    }
}
