/*
 * Lists one kind of media, chosen by loadType 1 to 4, in a grouped grid built on
 * ChangeImageExpendAdapter. initView seeds expendViewModel from changeViewModel's media list for
 * that type. It then builds the adapter with loadType as the child view type, sets a 4-column
 * grid, wires three buttons to ChangeMediaClickHandler and shows a loading dialog. initData starts
 * ChangeMediaLifecycleCollector in the view's lifecycle scope, and onDestroy dismisses the dialog.
 */
package com.zalvenor.kreplacement.ui.change

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvenor.kreplacement.databinding.FragmentSelectMediaBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import delegate.EmptyValueDelegate
import popup.DialogHelper
import extensions.setOnDebouncedClickListener
import kotlinx.coroutines.launch
import app.change.ChangeMediaClickHandler
import app.change.ChangeMediaLifecycleCollector
import app.change.MediaSelectionHelper

class ChangeMediaFragment : BaseFragment<FragmentSelectMediaBinding>() {

    var loadType: Int by EmptyValueDelegate

    @JvmField var cachedLoadType: Int = 0
    @JvmField var mediaTypeName: String = ""

    val changeViewModel: ChangeViewModel by activityViewModels()
    val expendViewModel: ExpendViewModel by activityViewModels()
    /**
     * pendingItems and mediaItems name one list object, so a change made through either name is
     * seen through both.
     */
    @JvmField val pendingItems = arrayListOf<Any>()
    /** The folder rows as last loaded (pendingItems): all are chosen when every one of them is. */
    @JvmField val mediaItems = pendingItems
    /**
     * Reads loadType afresh on each access rather than caching it.
     */
    val loadType2: Int get() = loadType

    fun getViewModel(): ExpendViewModel = expendViewModel

    // 使用辅助类处理选择逻辑
    private val adapterCallback = MediaSelectionHelper(this)
    lateinit var adapter: ChangeImageExpendAdapter

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSelectMediaBinding {
        return FragmentSelectMediaBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch(block = ChangeMediaLifecycleCollector(this@ChangeMediaFragment))
    }

    override fun initView() {

        dialog = DialogHelper(requireActivity())
        expendViewModel.buildFileItemSet(changeViewModel.getMediaList(loadType).value.toList())
        // loadType doubles as the adapter's childViewType; a loadType of 10 would make child rows
        // be taken for parents.
        adapter = ChangeImageExpendAdapter(requireContext(),adapterCallback,loadType)
        binding.recyclerView.adapter = adapter
        val layoutManager = GridLayoutManager(requireContext(), 4)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Image and video rows take 1 of the 4 spans, so four fit a row. Audio, document,
            // parent and any other rows fill the whole row.
            override fun getSpanSize(position: Int): Int {
                // 判断类型，照片和视频返回1，其它类型返回全部
                return when (adapter.getItemViewType(position)) {
                    1, 2 -> 1 // 图片/视频一行4个
                    3,4,10 -> 4 // 文件/文档/父项占满一行
                    else -> 4
                }
            }
        }.apply {
            isSpanIndexCacheEnabled = true
            isSpanGroupIndexCacheEnabled = true
        }
        binding.recyclerView.layoutManager = layoutManager

        // All three buttons use one handler class, told apart by the codes 0, 1 and 2.
        binding.btnAll.setOnDebouncedClickListener(ChangeMediaClickHandler(this, 0))
        binding.btnBack.setOnDebouncedClickListener(ChangeMediaClickHandler(this, 1))
        binding.btnNext.setOnDebouncedClickListener(ChangeMediaClickHandler(this, 2))

        requireDialog().show("加载中", false)
        // A loadType outside 1 to 4 leaves mediaTypeName at its last value, which starts as "".
        when (loadType) {
            1 -> mediaTypeName = "图片"
            2 -> mediaTypeName = "视频"
            3 -> mediaTypeName = "音频"
            4 -> mediaTypeName = "文档"
        }
    }
    /**
     * Dismisses the loading dialog if it is still showing, so it does not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissDialog()
    }

    companion object
}
