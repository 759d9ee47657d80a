package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.apk.ContentItem
import app.change.selectAll
import app.filecache.ViewUtils
import app.filecache.onClick
import app.transfer2.TransferAppHolder
import com.zalvenor.kreplacement.databinding.FragmentTransferContactsBinding
import com.zalvenor.kreplacement.ui.app.ApkAdapter
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.main.BaseFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The file list's app picker (tab 应用): the installed apps from TransferViewModel.combinedState in
 * an ApkAdapter ("应用(n)", "没有获取应用权限" when empty); a row check (CheckChangeListener kind 0)
 * or 全选 changes the activity's EditModeViewModel.apkSelection, which the rows and 全选/取消全选 mirror.
 */
class TransferAppFragment : BaseFragment<FragmentTransferContactsBinding>() {
    val transferViewModel: TransferViewModel by activityViewModel()
    val editModeViewModel: EditModeViewModel by activityViewModel()
    lateinit var adapter: ApkAdapter

    companion object {
        @JvmStatic
        fun getEditModeViewModel(fragment: TransferAppFragment): EditModeViewModel = fragment.editModeViewModel
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransferContactsBinding =
        FragmentTransferContactsBinding.inflate(inflater, container)

    override fun initView() {
        // Looked up here, on the main thread, before the jobs below read them.
        editModeViewModel
        transferViewModel
        adapter = ApkAdapter(requireContext(), TransferAppHolder(this))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = null
        ViewUtils.hide(binding.sideBar)
        binding.allButton.onClick { editModeViewModel.selectAll(0, adapter.currentList) }
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch { transferViewModel.combinedState.collectLatest { showApps(it as List<*>) } }
                launch { editModeViewModel.apkSelection.collectLatest { showSelection(it) } }
            }
        }
    }

    private fun showApps(list: List<*>) {
        binding.emptyView.tvReason.text = "没有获取应用权限"
        ViewUtils.setVisibleIf(binding.emptyView.root, list.isEmpty())
        adapter.submitList(list) {
            showSelection(editModeViewModel.apkSelection.value)
        }
        binding.tipText.text = "应用(" + list.filterIsInstance<ContentItem>().size + ")"
    }

    private fun showSelection(selected: Set<*>) {
        val binding = binding ?: return
        adapter.selectedItems.clear()
        adapter.selectedItems.addAll(selected)
        adapter.notifyItemRangeChanged(0, adapter.itemCount, 101)
        val apps = adapter.currentList.filterIsInstance<ContentItem>()
        val all = selected.size == apps.size && selected.isNotEmpty()
        editModeViewModel.setAllSelected(0, all)
        binding.allButton.text = if (all) "取消全选" else "全选"
    }
}
