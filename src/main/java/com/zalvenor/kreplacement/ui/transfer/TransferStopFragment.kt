/*
 * Shows that an export, import, send or receive has stopped, with feed ad rows placed ahead of the
 * result list. initView uses loadType to pick the tip text, the sending flag and the result
 * adapter, then clears the current task. initData collects the result list into that adapter with
 * either the send-side or the receive-side collector, chosen by the flag. Both buttons clear the
 * current task again, start MainActivity and finish this activity.
 */
package com.zalvenor.kreplacement.ui.transfer

import ads.AdHelper
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvenor.kreplacement.databinding.FragmentTransferStopBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import com.zalvenor.kreplacement.ui.main.MainActivity
import com.zalvenor.kreplacement.ui.record.FeedAdAdapter
import com.whymkj.swapout.R
import delegate.EmptyValueDelegate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.transfer2.StopListCollector
import app.transfer2.StopResultsCollector
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.transfer.TransferManager
import app.filecache.getBarHeight
import app.filecache.setDebouncedClickListener

class TransferStopFragment :
    BaseFragment<FragmentTransferStopBinding>() {

    /**
     * Injected through Koin; its sending flag is written in initView and read in initData.
     */
    private val exportResultViewModel: ExportResultViewModel by inject()
    val transferViewModel: TransferManager by inject()
    private val sendViewModel: TransferSendViewModel by activityViewModel()
    lateinit var adapter1: TransferResultAdapter
    private lateinit var adapter: ConcatAdapter
    private var stateText = ""
    var loadType: Int by EmptyValueDelegate
    /** For StopNavigationCollector: the activity's TransferViewModel and the Wi-Fi Direct side. */
    @JvmField val lazyThirdViewModel: Lazy<TransferViewModel> = activityViewModel()
    @JvmField val lazyFirstViewModel: Lazy<app.wifidirect.TransferService> = inject()
    /**
     * The same Lazy as lazyFirstViewModel, under another name.
     */
    val transferService: Lazy<app.wifidirect.TransferService> get() = lazyFirstViewModel

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTransferStopBinding =
        FragmentTransferStopBinding.bind(
            inflater.inflate(R.layout.fragment_transfer_stop, container, false)
        )

    override fun initData() {
        // A back press goes to the main screen (TransferStopCollector -> StopNavigationCollector)
        viewLifecycleOwner.lifecycleScope.launch { app.transfer2.TransferStopCollector(this@TransferStopFragment).run() }
        // The collector is chosen once, when this coroutine starts, so changing sending later does
        // not switch it. collectLatest cancels a collector run when a newer list arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            // The result adapter is assigned in initViews, so this collection assumes initViews
            // has already run.
            // The send side's list (StopResultsCollector) or the receive side's (StopListCollector), counted
            @Suppress("UNCHECKED_CAST")
            exportResultViewModel.resultList.collectLatest(
                (if (exportResultViewModel.sending) StopResultsCollector(this@TransferStopFragment, null)
                else StopListCollector(this@TransferStopFragment, null)) as suspend (Any?) -> Unit
            )
        }
    }

    override fun initView() {
        binding.root.setPadding(
            binding.root.paddingLeft,
            requireContext().getBarHeight(),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        binding.btnBack.setDebouncedClickListener {
            // With the task cleared, a send page opened without a new task shows 连接异常 and returns
            // to MainActivity.
            transferViewModel.currentTaskFlow.value = null
            startActivity(Intent(requireActivity(), MainActivity::class.java))
            requireActivity().finish()
        }
        binding.btnCancel.setDebouncedClickListener {
            transferViewModel.currentTaskFlow.value = null
            startActivity(Intent(requireActivity(), MainActivity::class.java))
            requireActivity().finish()
        }
        // loadType 0 or 2 marks the sending side and 1 or 3 the receiving side. For example,
        // loadType 2 sets sending to true and the tip to 文件发送已取消.
        exportResultViewModel.sending = loadType == 0 || loadType == 2
        adapter1 = TransferResultAdapter(loadType)
        // ConcatAdapter shows its adapters in the order given, so the feed ad rows come before the
        // results.
        adapter = ConcatAdapter(
            FeedAdAdapter(
                requireActivity()
            ),
            adapter1
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        stateText = when (loadType) {
            0 -> "导出已停止"
            1 -> "导入已停止"
            2 -> "文件发送已取消"
            3 -> "文件接收已停止"
            else -> ""
        }
        binding.textTip.text = stateText
        // The task is cleared as soon as this page is built, not only when a button is pressed.
        transferViewModel.currentTaskFlow.value = null
        AdHelper.showAd(14, requireActivity(), null, null)
    }

    companion object {}
}
