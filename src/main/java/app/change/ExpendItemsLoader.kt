/*
 * Queries the repository's groups for one file category and emits them as one list of ExpendItems,
 * with load shaped to fit transformLatest as a function reference.
 */
package app.change

import app.media.FileCategoryType
import app.media.FileSortType
import app.data.ExpendItem
import com.zalvenor.kreplacement.ui.change.ExpendViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ExpendItemsLoader(private val mode: Int, private val model: ExpendViewModel) {
    suspend fun load(collector: FlowCollector<List<ExpendItem>>, sort: FileSortType) {
        val items = ArrayList<ExpendItem>()
        model.repository.queryGroups(
            when (mode) {
                2 -> FileCategoryType.VIDEO
                3 -> FileCategoryType.AUDIO
                4 -> FileCategoryType.DOCUMENT
                else -> FileCategoryType.IMAGE
            }
        ).forEachIndexed { index, group ->
            // empty groups are skipped but still take up an index
            if (group.count >= 1) {
                items.add(
                    ExpendItem(
                        "parent$index",
                        group.name,
                        group.count, null, false,
                        true,
                        model.tabs(mode, group.name),
                    )
                )
            }
        }
        // Exactly one list is emitted per call, and it is empty when no group has items.
        collector.emitAll(flowOf(items))
    }
}
