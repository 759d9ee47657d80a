/*
 * initView wires the list and buttons and shows the scanning dialog before initData starts
 * SelectAllFragmentStartJob, which runs in the view lifecycle's scope and so stops with the view.
 * loadingDialog builds the dialog at most once and keeps it in dialog, so every caller gets the
 * one already showing. changeViewModel asks the activity's ViewModelProvider on each read, so it
 * is the same instance the pickers share. Reading it throws through requireActivity if the
 * fragment is detached.
 */
package com.zalvenor.kreplacement.ui.change

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.change.SelectAllClickListener
import app.change.SelectAllFragmentStartJob
import com.zalvenor.kreplacement.databinding.FragmentSelectAllBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import kotlinx.coroutines.launch
import popup.DialogHelper

/**
 * The old phone's summary (hosted by OldDeviceActivity): one row per category with its count and
 * size, the chosen size and time, select all / none and "next", which packs the choice.
 */
class SelectAllFragment : BaseFragment<FragmentSelectAllBinding>() {
    @JvmField
    val adapter = SelectAllAdapter(this)

    val changeViewModel: ChangeViewModel
        get() = viewModelOf(this)

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSelectAllBinding =
        FragmentSelectAllBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // 0 select all / none, 1 back, 2 next (pack)
        binding.allButton.setOnClickListener(SelectAllClickListener(this, 0)::invoke)
        binding.backButton.setOnClickListener(SelectAllClickListener(this, 1)::invoke)
        binding.nextButton.setOnClickListener(SelectAllClickListener(this, 2)::invoke)
        loadingDialog().show("正在扫描文件", false)
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch(block = SelectAllFragmentStartJob(this))
    }

    fun loadingDialog(): DialogHelper {
        // Returns the stored dialog when there is one; otherwise creates one for the activity and
        // stores it.
        val current = dialog
        if (current != null) return current
        return DialogHelper(requireActivity()).also { dialog = it }
    }

    companion object {
        @JvmField
        var initFlag = 0

        @JvmField
        var position = 0

        /** The summary's view model lives in the activity, shared with the pickers. */
        @JvmStatic
        fun viewModelOf(fragment: SelectAllFragment): ChangeViewModel =
            ViewModelProvider(fragment.requireActivity())[ChangeViewModel::class.java]
    }
}
