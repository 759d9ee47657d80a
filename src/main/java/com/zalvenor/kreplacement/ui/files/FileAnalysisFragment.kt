/*
 * Builds the storage-analysis tab from two lists and keeps them in step with the storage
 * permission. initView makes one click handler that both adapters share, wires the permission
 * banner and the three clean-up tools, and starts LaunchFragmentJobs on the view lifecycle.
 * initData then calls refreshList, which publishes the permission state and bumps selectedIndex so
 * the view model produces new figures. A permission grant arrives through
 * onStoragePermissionGranted and is sent on as an event on refreshEvents.
 */
package com.zalvenor.kreplacement.ui.files

import android.content.Intent
import android.view.LayoutInflater
import com.zalvenor.kreplacement.ui.clear.MainLocationListActivity
import com.zalvenor.kreplacement.ui.clear.MainSmsClearActivity
import com.zalvenor.kreplacement.ui.clear.RepeatBixFileClearActivity
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import app.analysis.AnalysisItemClickHandler
import app.clear.ClickDispatcher
import app.analysis.LaunchFragmentJobs
import app.thumbnail.StoragePermissions
import callbacks.PendingCallback
import com.zalvenor.kreplacement.databinding.FragmentFileAnalysisBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The storage-analysis tab (MainPagerAdapter position 2): the used share as a stacked bar with its
 * legend (adapter1) and the categories with their counts and sizes (adapter2). Without storage
 * permission a banner asks for it; once granted the lists reload.
 */
class FileAnalysisFragment : BaseFragment<FragmentFileAnalysisBinding>(), PendingCallback {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, not to the host activity, so
     * the figures live as long as the fragment does.
     */
    val viewModel: AnalysisStorageViewModel by lazy {
        ViewModelProvider(this)[AnalysisStorageViewModel::class.java]
    }

    @JvmField
    var adapter1: ListAdapter<*, *>? = null

    @JvmField
    var adapter2: ListAdapter<*, *>? = null

    /** One event per permission grant; FragmentRefreshLambda reloads the lists on each. */
    val refreshEvents = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFileAnalysisBinding =
        FragmentFileAnalysisBinding.inflate(inflater, container, false)

    override fun initView() {
        val binding = binding!!
        // Registers this fragment as the PendingCallback the base class holds, so a granted
        // permission reaches onStoragePermissionGranted.
        pendingCallback = this
        val clickHandler = AnalysisItemClickHandler(this)
        // isCategory true is the legend row, false the category row (see AnalysisStorageAdapter)
        adapter1 = AnalysisStorageAdapter(true, clickHandler)
        adapter2 = AnalysisStorageAdapter(false, clickHandler)
        binding.rvStorage.layoutManager = LinearLayoutManager(requireContext())
        binding.rvStorage.adapter = adapter1
        binding.rvCategory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCategory.adapter = adapter2
        // 去开启: the first commit's handler (media permissions, then FragmentAction mode 2)
        binding.layoutCheck.setOnClickListener(ClickDispatcher(this, 1))
        // The clean-up tools under the storage figures.
        binding.toolRepeat.setOnClickListener { startActivity(Intent(requireContext(), RepeatBixFileClearActivity::class.java)) }
        binding.toolSms.setOnClickListener { startActivity(Intent(requireContext(), MainSmsClearActivity::class.java)) }
        binding.toolLocation.setOnClickListener { startActivity(Intent(requireContext(), MainLocationListActivity::class.java)) }
        // The jobs run in the view lifecycle's scope, so they are cancelled when the fragment's
        // view is destroyed even if the fragment itself stays.
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(block = LaunchFragmentJobs(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun initData() {
        refreshList()
    }

    /** Re-reads the permission and asks the view model for fresh figures. */
    fun refreshList() {
        // The permission is read fresh on every call, so a grant made outside the app shows up on
        // the next refresh.
        viewModel.isRefreshing.value = StoragePermissions.hasStoragePermission(requireContext())
        // selectedIndex works as a counter: each call raises it by one (0 to 1, then 2), so its
        // observers always see a change even when the permission did not. The cast throws if the
        // value is null.
        viewModel.selectedIndex.value = (viewModel.selectedIndex.value as Int) + 1
    }

    override fun onStoragePermissionGranted() {
        // tryEmit never suspends. extraBufferCapacity 1 holds one event for a slow collector, and
        // a second event while that one waits is dropped. With no collector at all, the event is
        // lost.
        refreshEvents.tryEmit(ID)
    }

    companion object {
        /** The tab's position in MainPagerAdapter. */
        const val ID = 2
    }
}
