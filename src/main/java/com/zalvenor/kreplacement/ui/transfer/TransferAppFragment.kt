/*
 * Sets up the app picker's list and its select-all button, then runs one collector for as long as
 * the fragment's view exists. Both view models belong to the activity, so the selection made here
 * is the one every reader of that EditModeViewModel sees.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.change.selectAll
import app.filecache.ViewUtils
import app.filecache.onClick
import app.transfer2.TransferAppCollector2
import app.transfer2.TransferAppHolder
import com.zalvenor.kreplacement.databinding.FragmentTransferContactsBinding
import com.zalvenor.kreplacement.ui.app.ApkAdapter
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.main.BaseFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The file list's app picker (tab 应用): the installed apps from TransferViewModel.combinedState in
 * an ApkAdapter ("应用(n)", "没有获取应用权限" when empty: AppListCollector); a row check
 * (CheckChangeListener kind 0) or 全选 changes the activity's EditModeViewModel.apkSelection, which
 * the rows and 全选/取消全选 mirror (SelectionCollector). TransferAppCollector2 runs both while the view lives.
 */
class TransferAppFragment : BaseFragment<FragmentTransferContactsBinding>() {
    val transferViewModel: TransferViewModel by activityViewModel()
    @JvmField
    val editModeViewModel: Lazy<EditModeViewModel> = activityViewModel()
    lateinit var adapter: ApkAdapter

    /** The selection type this picker chooses for (EditModeViewModel: 0 = apps). */
    val loadType: Int = 0

    fun getEditModeViewModel(): EditModeViewModel = editModeViewModel.value

    companion object {
        @JvmStatic
        fun getEditModeViewModel(fragment: TransferAppFragment): EditModeViewModel = fragment.editModeViewModel.value

        @JvmStatic
        fun getLoadType4(fragment: TransferAppFragment): Int = fragment.loadType
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransferContactsBinding =
        FragmentTransferContactsBinding.inflate(inflater, container)

    override fun initView() {
        // Looked up here, on the main thread, before the jobs below read them.
        editModeViewModel.value
        transferViewModel
        adapter = ApkAdapter(requireContext(), TransferAppHolder(this))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, a row rebound after a check change redraws in place.
        binding.recyclerView.itemAnimator = null
        // The shared layout's side bar is not used by this list.
        ViewUtils.hide(binding.sideBar)
        // Selects against the adapter's current list, so only the apps shown at the moment of the
        // click are passed.
        binding.allButton.onClick { getEditModeViewModel().selectAll(loadType, adapter.currentList) }
    }

    override fun initData() {
        // Uses the view's lifecycle scope, so the collector stops when the view is destroyed even
        // if the fragment lives on.
        viewLifecycleOwner.lifecycleScope.launch { TransferAppCollector2(this@TransferAppFragment).run() }
    }
}
