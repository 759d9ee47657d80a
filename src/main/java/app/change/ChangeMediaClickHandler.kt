/*
 * Handles clicks on the media-selection screen by mode: toggle all, go back, or confirm. Toggling
 * and confirming hand the work to coroutines on the IO dispatcher in a view model's scope, and
 * confirming then pops the back stack without waiting for it.
 */
package app.change

import android.view.View
import androidx.lifecycle.viewModelScope
import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment
import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ChangeMediaClickHandler(
    private val mode: Int,
    private val fragment: ChangeMediaFragment
) : (View) -> Unit {
    /**
     * Same as the primary constructor with the arguments swapped.
     */
    constructor(fragment: ChangeMediaFragment, mode: Int) : this(mode, fragment)


    override fun invoke(view: View) {
        handleClick(view)
    }

    fun handleClick(v: View) {
        when (mode) {
            0 -> {
                // Toggle-all button logic
                fragment.run {
                    val currentList = adapter.currentList
                    // allSelected decides the direction: when everything is selected the click
                    // clears the selection, otherwise it selects every item in the adapter's
                    // current list.
                    if (expendViewModel.allSelected) {
                        expendViewModel.viewModelScope.launch(Dispatchers.IO, block = ClearSelection(expendViewModel, null) as suspend CoroutineScope.() -> Unit)
                    } else {
                        expendViewModel.viewModelScope.launch(Dispatchers.IO, block = SelectAllItems(expendViewModel, currentList, null) as suspend CoroutineScope.() -> Unit)
                    }
                }
            }

            1 -> {
                // Back button — pop back stack
                fragment.requireActivity().supportFragmentManager.popBackStackImmediate()
            }

            else -> {
                // Confirm selection
                val vm = fragment.changeViewModel
                // Only entries whose isSelected is false are passed on, and fileItem!! throws if
                // any of them has no file item.
                val selectedFiles = fragment.expendViewModel.selectedItems.value
                    .filter { !it.isSelected }
                    .map { it.fileItem!! }

                vm.viewModelScope.launch(Dispatchers.IO, block = ChangeSelectionJob(vm, fragment.loadType, selectedFiles, null) as suspend CoroutineScope.() -> Unit)
                fragment.requireActivity().supportFragmentManager.popBackStackImmediate()
            }
        }
    }
}
