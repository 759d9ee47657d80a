/*
 * Handles the contacts-picking screen: one function object serves as both the contact-list
 * callback and the click listener for several views, and the mode given at construction picks the
 * branch. Mode 0 receives the loaded contact list, while every other mode treats its argument as
 * the clicked View and goes through onClick. The branches act on shared state in
 * ChangeContactsFragment: its adapter list, its edit-mode selection, its isFirstLoad flag and its
 * back stack.
 */
package app.change

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment
import com.whymkj.swapout.R
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The mode is fixed for the life of the instance, so each listener needs its own instance with the
 * right number.
 */
internal class ChangeContactsClickHandler(
    private val fragment: ChangeContactsFragment,
    private val mode: Int,
) : (Any) -> Any, Lambda<Any>(1) {
    /** The fragment names the mode `position` (the trailing parameter only tells this form from the first). */
    constructor(fragment: ChangeContactsFragment, position: Int, unused: Unit = Unit) : this(fragment, position)

    fun onClick(view: View) {
        when (mode) {
            // Passes the adapter's current list along with the fixed argument 4.
            1 -> {
                val defaultIndex = ChangeContactsFragment.defaultIndex
                fragment.editModeViewModel.updateSelection(4, fragment.adapter.currentList)
            }

            2 -> {
                fragment.requireActivity().supportFragmentManager.popBackStackImmediate()
            }

            // The selection is copied with toList before launching, so later changes to it don't
            // reach the IO job.
            3 -> {
                val defaultIndex = ChangeContactsFragment.defaultIndex
                val changeVm = fragment.changeViewModel
                val selected = fragment.editModeViewModel.contactSelection.value.toList()
                // Launched in the change view model's scope, not the fragment's, so popping this
                // fragment on the next line doesn't cancel it through the fragment's view
                // lifecycle.
                changeVm.viewModelScope.launch(
                    Dispatchers.IO,
                    block = ChangeItemsRefreshJob(changeVm, selected, null) as suspend CoroutineScope.() -> Unit
                )
                fragment.requireActivity().supportFragmentManager.popBackStackImmediate()
            }

            else -> {
                val fragment = fragment
                fragment.isFirstLoad = !fragment.isFirstLoad
                val sr = (fragment.binding as FragmentSelectApkBinding).sortIcon
                // isFirstLoad true shows the up icon and false the down icon, matching the new
                // flag.
                val iconRes = if (fragment.isFirstLoad) {
                    R.drawable.icon_sort_up
                } else {
                    R.drawable.icon_sort_down
                }
                sr.setImageResource(iconRes)
                val adapter = fragment.adapter
                // [A, B, C] is submitted as [C, B, A]; the order is reversed, not sorted again.
                adapter.submitList(adapter.currentList.reversed())

                // After a 100 ms delay, ContactsPostJob runs on the main thread in the view
                // lifecycle scope.
                fragment.viewLifecycleOwner.lifecycleScope.launch(
                    Dispatchers.IO
                ) { ChangeContactsDelayedWithContext(fragment) }
            }
        }
    }

    // Mode 0 receives the loaded contact list; every other mode is a click on a view.
    override fun invoke(p1: Any): Any {
        when (mode) {
            0 -> {
                // A non-List argument throws ClassCastException here, as a non-View does in the
                // else branch.
                val contactList = p1 as List<*>
                fragment.viewLifecycleOwner.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = SubmitContactsList(fragment, contactList, null) as suspend CoroutineScope.() -> Unit
                )
            }

            else -> {
                onClick(p1 as View)
            }
        }
        // Unit is always returned, whatever the mode.
        return Unit
    }
}
