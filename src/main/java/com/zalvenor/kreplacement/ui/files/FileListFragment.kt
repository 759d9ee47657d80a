package com.zalvenor.kreplacement.ui.files

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analysis.TitleItem
import app.files.FileRepository
import app.media.FileCategoryType
import com.ralterix.android.filemanager.model.FileItem
import com.whymkj.swapout.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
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

    /** The list's groups (folder name to its files), for its titles and the activity's select-all. */
    val groups = LinkedHashMap<String, List<FileItem>>()

    /**
     * Lists the type's files (1 images, 2 videos, 3 audio, 4 documents) grouped under their
     * folder's name, shows the empty view when there are none, then mirrors the chosen files and
     * group titles into the adapter.
     */
    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The view model is looked up here on the main thread; ViewModelProvider is not safe
            // to call from the IO thread alongside the activity's own lookup.
            val repository = viewModel.fileRepository.value as FileRepository
            val items = withContext(Dispatchers.IO) { loadItems(repository) }
            adapter.submitList(items)
            binding.root.findViewById<View>(R.id.empty_view)?.visibility =
                if (items.isEmpty()) View.VISIBLE else View.GONE
            combine(viewModel.selectionFor(loadType), viewModel.selectedPaths) { files, titles -> files to titles }
                .collect { (files, titles) -> adapter.updateSelection(files, titles) }
        }
    }

    private fun loadItems(repository: FileRepository): List<ListItem> {
        val type = when (loadType) {
            1 -> FileCategoryType.IMAGE
            2 -> FileCategoryType.VIDEO
            3 -> FileCategoryType.AUDIO
            4 -> FileCategoryType.DOCUMENT
            else -> return emptyList()
        }
        val files = repository.queryFiles(type, null)
        val groups = files.groupBy { File(it.path).parentFile?.name ?: "" }
        val items = ArrayList<ListItem>()
        this.groups.clear()
        for ((title, groupFiles) in groups) {
            BaseFileItemAdapter.groupFiles[title] = groupFiles
            this.groups[title] = groupFiles
            items.add(TitleItem(title))
            groupFiles.mapTo(items) { FileItemData(it) }
        }
        return items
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

    /** A title's check box: state 1 chooses the whole group, -1 drops it. */
    override fun onItemPressed(data: ListItem, position: Int) {
        if (data !is TitleItem) return
        viewModel.selectGroup(data.title, groups, loadType, position == 1)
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
