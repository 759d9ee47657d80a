package com.zalvenor.kreplacement.ui.files

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.analysis.FileItemData
import app.analysis.ListItem
import app.analysis.SelectionCallback
import delegate.EmptyValueDelegate
import com.zalvenor.kreplacement.databinding.FragmentRecyclerViewBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment

/**
 * Serves as the selection callback for the adapter it builds, so checking a file item changes the
 * shared selection for this fragment's load type.
 */
class FileListFragment : BaseFragment<FragmentRecyclerViewBinding>(), SelectionCallback {
    companion object

    var loadType: Int by EmptyValueDelegate

    /**
     * Scoped to the activity, so every fragment in that activity shares one selection model.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(requireActivity())[EditModeViewModel::class.java] }

    private lateinit var adapter: FileItemAdapter

    override fun initData() {
    }

    override fun initView() {
        adapter = FileItemAdapter(this)
        binding.recyclerView.adapter = adapter
        val layoutManager =
            GridLayoutManager(requireContext(), 4)

        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // view type 11 fills a single column, every other type spans the whole row
                return if (adapter.getItemViewType(position) == 11)
                    1 else 4
            }
        }
        // Both caches are only valid while span sizes depend on view type alone, as they do here.
        spanSizeLookup.isSpanIndexCacheEnabled = true
        spanSizeLookup.isSpanGroupIndexCacheEnabled = true
        layoutManager.spanSizeLookup = spanSizeLookup
        binding.recyclerView.layoutManager = layoutManager
        // The decoration gets the adapter so it can look up view types per position.
        binding.recyclerView.addItemDecoration(FileItemDecoration(requireContext(), adapter))
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentRecyclerViewBinding.inflate(inflater, container)

    override fun onItemPressed(data: ListItem, position: Int) {

    }

    override fun onItemChecked(
        data: ListItem?,
        isChecked: Boolean
    ) {
        // Title rows and other non-file items carry no file, so checking them changes nothing
        // here.
        if (data !is FileItemData) return
        val fileItem = data.file
        // The load type goes with the file so the view model can keep selections apart per list.
        if (isChecked) viewModel.select(fileItem, loadType)
        else viewModel.deselect(fileItem, loadType)
    }
}
