package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.change.FragmentPosition
import app.change.selectAll
import app.filecache.ViewUtils
import app.filecache.onClick
import com.zalvenor.kreplacement.databinding.FragmentTransferContactsBinding
import com.zalvenor.kreplacement.ui.contacts.ContactsAdapter
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.main.BaseFragment
import contacts.ContactItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The file list's contacts picker (tab 联系人): the phone's contacts (TransferViewModel.start ->
 * ContactLoader) in a ContactsAdapter ("联系人(n)"); a row check (CheckChangeListener kind 2,
 * position 1) or 全选 changes the activity's EditModeViewModel.contactSelection, which the rows and
 * 全选/取消全选 mirror.
 */
class TransferContactsFragment : BaseFragment<FragmentTransferContactsBinding>() {
    val transferViewModel: TransferViewModel by activityViewModel()
    val editModeViewModel: EditModeViewModel by activityViewModel()
    lateinit var adapter: ContactsAdapter

    companion object {
        @JvmStatic
        fun getEditModeViewModel(fragment: TransferContactsFragment): EditModeViewModel = fragment.editModeViewModel
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransferContactsBinding =
        FragmentTransferContactsBinding.inflate(inflater, container)

    override fun initView() {
        // Looked up here, on the main thread, before the jobs below read them.
        editModeViewModel
        transferViewModel
        adapter = ContactsAdapter(FragmentPosition(this, 1))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = null
        ViewUtils.hide(binding.sideBar)
        binding.allButton.onClick { editModeViewModel.selectAll(4, adapter.currentList) }
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                val viewScope = this
                // The loader answers on IO; the list is shown on the main thread while the view lives.
                TransferViewModel.start(transferViewModel, requireContext()) { list ->
                    viewScope.launch(Dispatchers.Main) { showContacts(list as List<*>) }
                    Unit
                }
                editModeViewModel.contactSelection.collectLatest { showSelection(it) }
            }
        }
    }

    private fun showContacts(list: List<*>) {
        ViewUtils.setVisibleIf(binding.emptyView.root, list.isEmpty())
        adapter.submitList(list.filterIsInstance<contacts.ContactListItem>()) {
            showSelection(editModeViewModel.contactSelection.value)
        }
        binding.tipText.text = "联系人(" + list.filterIsInstance<ContactItem>().size + ")"
    }

    private fun showSelection(selected: Set<*>) {
        val binding = binding ?: return
        adapter.selectedItems.clear()
        adapter.selectedItems.addAll(selected)
        adapter.notifyItemRangeChanged(0, adapter.itemCount, 101)
        val contacts = adapter.currentList.filterIsInstance<ContactItem>()
        val all = selected.size == contacts.size && selected.isNotEmpty()
        editModeViewModel.setAllSelected(5, all)
        binding.allButton.text = if (all) "取消全选" else "全选"
    }
}
