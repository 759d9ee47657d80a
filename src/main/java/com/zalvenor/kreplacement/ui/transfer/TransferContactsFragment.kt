/*
 * Sets up the contacts picker's list, whose adapter gets this fragment at position 1, and its
 * select-all button. It then runs transferContactsObserver for as long as the view exists. Both
 * view models belong to the activity and are shared with everything else in it that reads them.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.change.FragmentPosition
import app.filecache.ViewUtils
import app.filecache.onClick
import app.transfer2.TransferContactsLambda
import app.transfer2.transferContactsObserver
import com.zalvenor.kreplacement.databinding.FragmentTransferContactsBinding
import com.zalvenor.kreplacement.ui.contacts.ContactsAdapter
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.main.BaseFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The file list's contacts picker (tab 联系人): the phone's contacts (ContactsViewModelLoadJob ->
 * TransferViewModel.start -> ContactLoader -> ContactsListUpdateJob) in a ContactsAdapter ("联系人(n)");
 * a row check (CheckChangeListener kind 2, position 1) or 全选 (TransferContactsLambda 1) changes the
 * activity's EditModeViewModel.contactSelection, which the rows and 全选/取消全选 mirror
 * (ContactsSelectionUpdateJob). transferContactsObserver runs them while the view lives.
 */
class TransferContactsFragment : BaseFragment<FragmentTransferContactsBinding>() {
    @JvmField
    val transferViewModel: Lazy<TransferViewModel> = activityViewModel()
    @JvmField
    val editModeViewModel: Lazy<EditModeViewModel> = activityViewModel()
    lateinit var adapter: ContactsAdapter

    /** The file list's tab type for contacts (FileListActivity.TABS), under which 全选's state is kept. */
    val loadType: Int = 5

    fun getEditModeViewModel(): EditModeViewModel = editModeViewModel.value

    /**
     * Returns loadType, which is always 5.
     */
    fun getType(): Int = loadType

    companion object {
        @JvmStatic
        fun getEditModeViewModel(fragment: TransferContactsFragment): EditModeViewModel = fragment.editModeViewModel.value

        @JvmStatic
        fun loadTypeOf(fragment: TransferContactsFragment): Int = fragment.loadType
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransferContactsBinding =
        FragmentTransferContactsBinding.inflate(inflater, container)

    override fun initView() {
        // Looked up here, on the main thread, before the jobs below read them.
        editModeViewModel.value
        transferViewModel.value
        // FragmentPosition carries this fragment and position 1 to the adapter's rows.
        adapter = ContactsAdapter(FragmentPosition(this, 1))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, rows rebound after a selection change redraw in place.
        binding.recyclerView.itemAnimator = null
        // Hides the side bar that the shared layout has.
        ViewUtils.hide(binding.sideBar)
        // TransferContactsLambda kind 1 is the select-all click.
        binding.allButton.onClick(TransferContactsLambda(this, 1))
    }

    override fun initData() {
        // Runs in the view's lifecycle scope, so it stops with the view rather than with the
        // fragment.
        viewLifecycleOwner.lifecycleScope.launch { transferContactsObserver(this@TransferContactsFragment) }
    }
}
