/*
 * Lists import media for one `loadType` in a four-column grid and mirrors selection into the
 * activity-scoped `EditModeViewModel`, always passing `loadType` so each type keeps its own
 * selection. Row checks arrive through `onItemChecked`. The all button selects or deselects every
 * `FileItemData` in the adapter's current list, depending on `isAllCurrentTabSelected`. Rows that
 * are not `FileItemData` never change selection. `initData` runs the picker's jobs from
 * `transferMediaObserver` in the view's lifecycle scope, and `mediaModel` exposes the view model
 * to those jobs.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.analysis.FileItemData
import app.analysis.ListItem
import app.analysis.SelectionCallback
import delegate.EmptyValueDelegate
import app.filecache.setDebouncedClickListener
import com.zalvenor.kreplacement.databinding.FragmentTransferMediaBinding
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.files.FileItemAdapter
import com.zalvenor.kreplacement.ui.main.BaseFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import app.transfer2.transferMediaObserver
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransferMediaFragment : BaseFragment<FragmentTransferMediaBinding>(), SelectionCallback {
    companion object

    private val mediaViewModel: MediaViewModel by viewModel()

    /**
     * Activity-scoped, so the selection is shared with other fragments of the same activity.
     */
    val editModeViewModel: EditModeViewModel by activityViewModel()

    /**
     * Built in `initView`; the span lookup, the all button and `submitList` all read it, so they
     * fail if used before `initView`.
     */
    lateinit var adapter: FileItemAdapter

    val loadType: Int by EmptyValueDelegate


    /**
     * A null item, or any `ListItem` that is not `FileItemData`, falls through and changes
     * nothing.
     */
    override fun onItemChecked(item: ListItem?, checked: Boolean) {

        if (item is FileItemData) {
            val file = item.fileItem
            if (checked) {
                editModeViewModel.selectItem(file, loadType)
            } else {
                editModeViewModel.deselectItem(file, loadType)
            }
        }
    }

    override fun onItemPressed(data: ListItem, position: Int) {

    }

    override fun initData() {

        // Bound to the view's lifecycle, so the jobs are cancelled when the view is destroyed and
        // started again for a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            mediaViewModel.loadImportMedia()
            // `collect` starts only after `loadImportMedia` returns, because that call suspends
            // for as long as the view lives.
            mediaViewModel.mediaFlow.collect { it ->


                adapter.submitList(it)

            }
        }
    }

    override fun initView() {

        adapter = FileItemAdapter(this)
        binding.recyclerView.setAdapter(adapter)

        // Worked example: with 4 spans, rows of view type 11 or 12 take 1 span each, so four sit
        // side by side; any other type takes all 4 and fills its own row.
        val  layoutManager = GridLayoutManager(requireContext(), 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 根据adapter中item的viewType决定所占列数
                    val viewType = adapter.getItemViewType(position)
                    // 11、12类型的item每行显示4个，其余占满整行
                    return when (viewType) {
                        11, 12 -> 1
                        else -> 4
                    }
                }
            }.apply {
                // 启用跨度索引缓存
                isSpanIndexCacheEnabled = true
                // The caches keep the layout from recomputing span positions for earlier rows on
                // each layout pass.
                isSpanGroupIndexCacheEnabled = true
            }
        }


        binding.recyclerView.layoutManager = layoutManager

        binding.btnAll.setDebouncedClickListener {
            // A null value counts as "not all selected", so the first press selects.
            val allSelected = editModeViewModel.isAllCurrentTabSelected.value ?: false
            if (!allSelected) {
                // This walks only `currentList`, the list last submitted, so rows not yet
                // submitted are untouched.
                adapter.currentList.forEach {
                    if (it is FileItemData) {
                        editModeViewModel.selectItem(it.fileItem, loadType)
                    }
                }
            } else {
                // Deselects with the same `loadType`, which keeps the type's selection consistent
                // with `onItemChecked`.
                adapter.currentList.forEach {
                    if (it is FileItemData) {
                        editModeViewModel.deselectItem(it.fileItem, loadType)
                    }
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTransferMediaBinding {
        return FragmentTransferMediaBinding.inflate(inflater, container, false)
    }

    /** The media view model as the picker's jobs read it (transferMediaCollector). */
    val mediaModel: MediaViewModel
        get() = mediaViewModel

    /**
     * Runs the picker's jobs while the view lives (transferMediaObserver): the list of the loadType's
     * files titled "视频(n)" / "音频(n)" (MediaListUpdateJob) and the selection mirror
     * (MediaSelectionUpdateJob). It returns when the view goes.
     */
    private suspend fun MediaViewModel.loadImportMedia() = transferMediaObserver(this@TransferMediaFragment)

    /** MediaListUpdateJob submits the list, so nothing is left to collect here afterwards. */
    private val MediaViewModel.mediaFlow: Flow<List<ListItem>>
        get() = emptyFlow()

}
