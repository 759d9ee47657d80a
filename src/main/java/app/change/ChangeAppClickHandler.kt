/*
 * Handles clicks on the app-selection screen. The mode chosen at construction picks one action:
 * select all, go back, commit the selection and go back, or reverse the list's sort order.
 */
package app.change

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding
import com.zalvenor.kreplacement.ui.change.ChangeAppFragment
import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import com.whymkj.swapout.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ChangeAppClickHandler(
    private val mode: Int,
    private val fragment: ChangeAppFragment
) : (View) -> Unit {
    /**
     * Only the argument order differs from the primary constructor; position becomes mode.
     */
    constructor(fragment: ChangeAppFragment, position: Int) : this(position, fragment)


    override fun invoke(view: View) {
        handleClick(view)
    }

    fun handleClick(v: View) {
        when (mode) {
            0 -> {
                fragment.run {
                    editModeViewModel.selectAll(0, adapter.currentList)
                }
            }

            1 -> {
                fragment.requireActivity().supportFragmentManager.popBackStackImmediate()
            }

            2 -> {
                fragment.run {
                    val vm = fragment.changeViewModel
                    // Copying to a list hands the job a snapshot of the current selection.
                    val selected = editModeViewModel.apkSelection.value.toList()
                    // The job is launched on IO and is not awaited, and the screen pops
                    // immediately.
                    vm.viewModelScope.launch(Dispatchers.IO, block = SetSelectionJob(vm, selected, null) as suspend CoroutineScope.() -> Unit)
                    fragment.requireActivity().supportFragmentManager.popBackStackImmediate()
                }
            }

            else -> {
                fragment.run {
                    // Each click flips isFirstLoad, which picks the up or down sort icon.
                    isFirstLoad = !isFirstLoad
                    (binding!! as FragmentSelectApkBinding).sortIcon.setImageResource(
                        if (isFirstLoad) R.drawable.icon_sort_up else R.drawable.icon_sort_down
                    )
                    // Reversing alternates the order on each click, e.g. [A, B, C] becomes [C, B,
                    // A] and back again.
                    val reversed = adapter.currentList.reversed()
                    adapter.submitList(reversed)
                    // After 100 ms on IO, the adapter is refreshed on the main thread.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = DelayedRefreshCollector(fragment))
                }
            }
        }
    }
}
