/*
 * Syncs the media list with each new selection set. The adapter gets the set first, then parents
 * are removed or added depending on whether their children are among the unselected entries, and
 * the counts are updated last on the main thread.
 */
package app.change

import androidx.lifecycle.viewModelScope
import app.data.ExpendItem
import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SelectionSyncCollector(
    private val fragment: ChangeMediaFragment
) : suspend (Set<ExpendItem>) -> Unit {

    override suspend fun invoke(selectedItems: Set<ExpendItem>) {
        withContext(Dispatchers.Main, SetAdapterSelection(fragment, selectedItems, null) as suspend CoroutineScope.() -> Unit)

        val selected = selectedItems.filter { it.isSelected }
        // isSelected splits the set. Children are matched against the unselected part by path and
        // name, and each fileItem!! throws if it is absent.
        val unselected = selectedItems.filter { !it.isSelected }

        ChangeMediaFragment.run {
            selected.forEach { selectedItem ->
                val children = selectedItem.children
                // Clear the item as soon as one of its children is missing from the unselected items
                val shouldClear = children.any { child ->
                    unselected.none { item ->
                        item.fileItem!!.path == child.fileItem!!.path &&
                            item.fileItem!!.name == child.fileItem!!.name
                    }
                }

                // Example: parent P has children c1 and c2, and the unselected entries hold only
                // c1. c2 has no match, so P is removed. The removal is launched on IO and is not
                // awaited.
                if (shouldClear) {
                    fragment.expendViewModel.viewModelScope.launch(Dispatchers.IO, block = RemoveSelectedItem(fragment.expendViewModel, selectedItem, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }

        // An item marked selected that has no children always passes the all check below, and it
        // is added unless it is already selected.
        val existingSelection = fragment.adapter.currentList.filter { it.isSelected }
        existingSelection.forEach { existing ->
            val existingChildren = existing.children
            // Add the item when every one of its children is among the unselected items
            val allChildrenPresent = existingChildren.all { child ->
                unselected.any { item ->
                    item.fileItem!!.path == child.fileItem!!.path &&
                        item.fileItem!!.name == child.fileItem!!.name
                }
            }

            if (allChildrenPresent && !selected.contains(existing)) {
                fragment.expendViewModel.selectionFlow.update { it + existing }
            }
        }

        withContext(Dispatchers.Main, UpdateSelectionCount(fragment, unselected, selected, null) as suspend CoroutineScope.() -> Unit)
    }
}
