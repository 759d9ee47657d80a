package app.change

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.d_2
import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment
import com.whymkj.swapout.R
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers

/**
 * One handler class serves several click targets and a list callback; the mode value fixed at
 * construction picks which branch runs.
 */
internal class ChangeContactsClickHandler(
    private val fragment: ChangeContactsFragment,
    private val mode: Int,
) : (Any) -> Any, Lambda<Any>(1) {
    fun onClick(view: View) {
        when (mode) {
            1 -> {
                val defaultIndex = ChangeContactsFragment.defaultIndex
                fragment.editModeViewModel.updateSelection(4, fragment.adapter.currentList)
            }

            2 -> {
                // Closes this screen by popping the back stack synchronously, before the click
                // returns.
                fragment.requireActivity().supportFragmentManager.popBackStackImmediate()
            }

            3 -> {
                val defaultIndex = ChangeContactsFragment.defaultIndex
                val changeVm = fragment.changeViewModel
                // Takes the selected items as they are at click time, so later selection changes
                // do not reach the refresh job.
                val selected = a7.r_2.k0(fragment.editModeViewModel.selectedItems.value)
                // Runs on the view model's scope so the refresh outlives this fragment, which is
                // popped right after.
                d_2.K(
                    changeVm.viewModelScope,
                    v7.m0_2.b,
                    null,
                    { ChangeItemsRefreshJob(changeVm, selected) },2
                )
                fragment.requireActivity().supportFragmentManager.popBackStackImmediate()
            }

            else -> {
                val fragment = fragment
                // Flips the sort direction; the icon below must be chosen after the flip so it
                // shows the new direction.
                fragment.isFirstLoad = !fragment.isFirstLoad
                val sr = (fragment.binding as FragmentSelectApkBinding).sortIcon
                val iconRes = if (fragment.isFirstLoad) {
                    R.drawable.icon_sort_up
                } else {
                    R.drawable.icon_sort_down
                }
                sr.setImageResource(iconRes)
                val adapter = fragment.adapter
                // Submits a new list built from the current one, leaving the adapter's current
                // list as it is.
                adapter.submitList(a7.r_2.d0(adapter.currentList))

                // Tied to the view lifecycle, so the delayed task is cancelled if the view is
                // destroyed first.
                d_2.K(
                    fragment.viewLifecycleOwner.lifecycleScope,
                    v7.m0_2.b,
                    null,
                    { ChangeContactsDelayedWithContext(fragment) },2
                )
            }
        }
    }

    // Mode 0 receives the loaded contact list; every other mode is a click on a view.
    override fun invoke(p1: Any): Any {
        when (mode) {
            0 -> {
                val contactList = p1 as List<*>
                d_2.K(
                    fragment.viewLifecycleOwner.lifecycleScope,
                    Dispatchers.Main,
                    null,
                    { SubmitContactsList(fragment, contactList) },2
                )
            }

            else -> {
                // Any mode other than 0 expects a View here; another type throws a
                // ClassCastException.
                onClick(p1 as View)
            }
        }
        return Unit
    }
}
