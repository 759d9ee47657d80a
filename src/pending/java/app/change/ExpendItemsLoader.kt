package app.change

import app.media.FileCategoryType
import app.media.FileSortType
import app.model.ExpendItem
import com.zalvenor.kreplacement.ui.change.ExpendViewModel

class ExpendItemsLoader(private val mode: Int, private val model: ExpendViewModel) {
    suspend fun load(collector: y7.i_2<List<ExpendItem>>, sort: FileSortType) {
        val items = ArrayList<ExpendItem>()
        model.repository.queryGroups(
            when (mode) {
                // Any mode other than 2, 3 or 4 falls back to FIRST.
                2 -> FileCategoryType.SECOND
                3 -> FileCategoryType.THIRD
                4 -> FileCategoryType.FOURTH
                else -> FileCategoryType.FIRST
            }
        ).forEachIndexed { index, group ->
            // empty groups are skipped but still take up an index
            if (group.count >= 1) {
                items.add(
                    ExpendItem(
                        "parent$index",
                        group.name,
                        group.count,
                        isExpand = true,
                        children = model.tabs(mode, group.name),
                    )
                )
            }
        }
        // The whole list is emitted once, after every group has been processed; the sort argument
        // is not used.
        y7.g1_2.p(y7.l_2(items), collector)
    }
}
