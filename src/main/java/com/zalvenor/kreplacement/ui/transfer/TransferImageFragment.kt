package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import delegate.EmptyValueDelegate
import com.zalvenor.kreplacement.databinding.FragmentTransferMediaBinding
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.files.FileItemAdapter
import com.zalvenor.kreplacement.ui.main.BaseFragment
import kotlinx.coroutines.launch
import app.analysis.FileItemData
import app.analysis.TitleItem
import app.analysis.ListItem
import app.analysis.SelectionCallback
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.filecache.onClick

class TransferImageFragment :
    BaseFragment<FragmentTransferMediaBinding>(),
    SelectionCallback {

    /** 图片目录适配器 */
    @JvmField var fileAdapter: FileItemAdapter? = null
    private var adapter: FileItemAdapter
        get() = fileAdapter!!
        set(value) { fileAdapter = value }
    var loadType: Int by EmptyValueDelegate
    val transferViewModel: TransferViewModel by activityViewModel()
    val editModeViewModel: EditModeViewModel by activityViewModel()

    companion object {}

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): FragmentTransferMediaBinding {
        return FragmentTransferMediaBinding.inflate(inflater, parent, false)
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            initImageData(this@TransferImageFragment, binding!!.recyclerView)
        }
    }

    /**
     * The adapter is assigned before the span lookup can ask it for view types.
     */
    override fun initView() {
        adapter = FileItemAdapter(this)
        binding!!.recyclerView.adapter = adapter
        val spanCount = 4
        val layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                init {
                    // Both span caches are enabled to avoid recomputing span positions for every
                    // item on scroll; they depend on the span size of a position never changing
                    // while it stays put.
                    isSpanIndexCacheEnabled = true
                    isSpanGroupIndexCacheEnabled = true
                }

                // View types 11 and 12 are grid cells; every other type spans the full row
                override fun getSpanSize(position: Int): Int {
                    return when (adapter.getItemViewType(position)) {
                        11, 12 -> 1
                        else -> spanCount
                    }
                }
            }
        }
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.btnAll.onClick {
            // Select-all works on the groups held by the activity-scoped transfer view model, so
            // it covers every group, not just visible rows.
            editModeViewModel.selectAll(transferViewModel.fileGroups, loadType)
        }
    }

    override fun onItemChecked(item: ListItem?, checked: Boolean) {
        // Only file rows change the selection; headers and other items are ignored here.
        when (item) {
            is FileItemData -> {
                val fileItem = item.fileItem
                if (checked) {
                    editModeViewModel.addSelected(fileItem, loadType)
                } else {
                    editModeViewModel.removeSelected(fileItem, loadType)
                }
            }

            else -> {}
        }
    }

    /** The loadType under the name the image jobs read (8: the picker's code name). */
    val loadType8: Int
        get() = loadType

    /** The picker's view model as its group mirror reads it (TransferImageCollector2). */
    fun getViewModel(): EditModeViewModel = editModeViewModel

    /** Mirrors the chosen images into the adapter, the select-all button and the group marks (SelectionSyncer). */
    fun updateUI() {
        app.transfer2.SelectionSyncer(this, null).invoke(editModeViewModel.getSelectedItemsFlow(loadType8).value, null)
    }

    /** A title's check box: state 1 chooses the date group, -1 drops it. */
    override fun onItemPressed(data: ListItem, position: Int) = onHeaderClick(data, position)

    fun onHeaderClick(data: ListItem, state: Int) {
        if (data is TitleItem) {
            editModeViewModel.selectGroup(
                data.title,
                transferViewModel.fileGroups,
                loadType,
                state == 1
            )
        }
    }

}

/**
 * Runs the image picker's jobs while it lives (transferImageLifecycleCollector): the media store's images
 * under date titles (TransferImageLoader) and the mirrors of the chosen images and group titles.
 */
suspend fun initImageData(fragment: TransferImageFragment, recyclerView: androidx.recyclerview.widget.RecyclerView) =
    app.transfer2.transferImageLifecycleCollector(fragment)
