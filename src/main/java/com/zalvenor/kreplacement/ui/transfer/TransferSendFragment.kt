/*
 * Shows an export or send in progress and moves on to the stop or finish page when it ends.
 * initView registers the fragment as TransferManager's uiCallback, starts sending records for the
 * current task code, and builds the list and the stop confirmation dialog. initData then collects
 * the page, finished-list and status flows on the view lifecycle. Progress and completion come
 * back through the FragmentCallbacks overrides, which post UI work to the main dispatcher and
 * leave navigation to the activity-scoped TransferSendViewModel.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.FragmentCallbacks
import com.zalvenor.kreplacement.databinding.FragmentTransferSendBinding
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import com.zalvenor.kreplacement.ui.main.BaseFragment
import com.zalvenor.kreplacement.ui.main.MainActivity
import com.whymkj.swapout.R
import delegate.EmptyValueDelegate
import app.transfer2.SendListSubmitter
import app.transfer2.SendProgressUpdater
import app.transfer2.SendToFinishNavigationJob
import app.transfer2.SendToStopNavigationJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.transfer.TransferManager
import app.transfer.formatSize
import app.filecache.getBarHeight
import app.filecache.setDebouncedClickListener
import util.showToast

/**
 * 导出页面
 */
class TransferSendFragment : BaseFragment<FragmentTransferSendBinding>(), FragmentCallbacks {
    private val sendViewModel: TransferSendViewModel by activityViewModel()
    val transferViewModel: TransferManager by inject()
    lateinit var adapter: TransferAdapter

    // Type of the stop page shown when this transfer is cancelled
    @JvmField var stopType = 0
    lateinit var messageDialog: MessageConfirmDialog
    var loadType: Int by EmptyValueDelegate
    @JvmField var actionLabel = ""
    /** The activity's TransferViewModel, whose isRunning turns true on a back press. */
    @JvmField val lazyViewModel: Lazy<TransferViewModel> = activityViewModel()
    private var dialogMessage = ""
    private var actionText = ""

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentTransferSendBinding = FragmentTransferSendBinding.bind(
        inflater.inflate(R.layout.fragment_transfer_send, container, false)
    )

    override fun initView() {
        binding.root.setPadding(
            binding.root.paddingLeft,
            requireContext().getBarHeight(),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        // The dialog is assigned at the end of initView, and clicks only arrive after initView
        // returns. If the dialog is already showing it is dismissed first, then shown again.
        binding.btnCancel.setDebouncedClickListener {
            dismissMessageDialog()
            messageDialog.show()
        }
        transferViewModel.uiCallback = this
        // With no current task, the user gets a toast and is sent to MainActivity while this
        // activity finishes. initView still runs to the end, so the adapter and dialog are set up
        // either way.
        if (transferViewModel.currentTaskFlow.value != null) {
            val taskCode =
                transferViewModel.currentTaskFlow.value.toString()
            transferViewModel.sendRecords(taskCode)
        } else {
            showToast("连接异常")
            startActivity(Intent(activity, MainActivity::class.java))
            requireActivity().finish()
        }

        adapter = TransferAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter.loadItems(transferViewModel.getContactList())
        val type = loadType
        // A loadType of zero gives stop page type 0 and any other value gives type 2. For example,
        // loadType 1 gives stopType 2, button text 取消发送 and actionLabel 发送.
        stopType = if (type != 0) 2 else 0
        binding.animationView.playAnimation()
        // Each branch sets the button and dialog texts as a side effect and yields the label; a
        // type other than 0 or 1 leaves both texts empty.
        actionLabel = when (type) {
            0 -> {
                actionText = "停止导出"
                dialogMessage = "正在换机中，是否确定停止导出"
                "导出"
            }

            1 -> {
                actionText = "取消发送"
                dialogMessage = "正在发送文件，是否取消发送"
                "发送"
            }

            else -> ""
        }
        binding.btnCancel.text = actionText
        val messageConfirmDialog =
            MessageConfirmDialog(requireContext()) {
                transferViewModel.stopTransfer()
                sendViewModel.showStopPage(stopType)
            }
        messageConfirmDialog.title = "提示"
        messageConfirmDialog.content = actionText
        messageConfirmDialog.setMessage(dialogMessage)
        messageDialog = messageConfirmDialog
    }

    fun dismissMessageDialog() {
        try {
            // The isInitialized check lets the callbacks below call this before initView has
            // assigned the dialog.
            if (::messageDialog.isInitialized && messageDialog.isShowing) {
                messageDialog.dismiss()
            }
        } catch (e: Exception) {
            // Failures while dismissing the dialog are ignored
        }
    }

    override fun initData() {
        // The stop and finish pages replace this one
        viewLifecycleOwner.lifecycleScope.launch {
            // Each page is handled in its own child coroutine so the collector keeps receiving
            // pages, and all of them are cancelled with the view lifecycle.
            sendViewModel.pages.collect {
                @Suppress("UNCHECKED_CAST")
                when (it) {
                    // The stop page records the packed list once the send loop has ended and set what got through
                    is TransferSendViewModel.Page.Stop -> launch {
                        // When connectJob is null the join is skipped, so the stop navigation runs
                        // at once.
                        transferViewModel.connectJob?.join()
                        (SendToStopNavigationJob(this@TransferSendFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
                    }
                    is TransferSendViewModel.Page.Finish -> launch(block = SendToFinishNavigationJob(this@TransferSendFragment, it.title, it.time, null) as suspend CoroutineScope.() -> Unit)
                    else -> {}
                }
            }
        }
        // What got sent so far, counted into the category rows
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a submitter that is still running when a newer finished list
            // arrives, so only the latest list is counted to the end.
            transferViewModel.finishedFlow.collectLatest(SendListSubmitter(this@TransferSendFragment, null) as suspend (Any?) -> Unit)
        }
        // A back press asks first (TransferSendLoadJob: TransferSendCollector2 -> ConfirmDialogShower)
        viewLifecycleOwner.lifecycleScope.launch { app.transfer2.transferSendLifecycleCollector(this@TransferSendFragment) }
        viewLifecycleOwner.lifecycleScope.launch {
            transferViewModel.statusFlow.collect {
                binding.textState.text = it.toString()
            }
        }
    }

    fun launchExport() {
        // This runs in the fragment's lifecycleScope, not the view's. Any open stop dialog is
        // closed before the export-finished page is requested.
        lifecycleScope.launch(Dispatchers.Main) {
            dismissMessageDialog()
            sendViewModel.showExportFinished()
        }
    }

    override fun updateProgress(
        percent: String,
        progress: Long,
        totalLength: Long,
        period: Long,
    ) {
        // The percent text and adapter progress are set on the main dispatcher, so the binding and
        // adapter are only touched on the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.textProgress.text = percent
            adapter.updateProgress(progress, totalLength, period)
        }
        // The speed, what went and the time left (progress, totalLength, period)
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = SendProgressUpdater(this, percent, progress, totalLength, period, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun launchTransferTask(
        title: String,
        taskCode: String,
    ) {
        // The dialog is closed, and the title and taskCode are passed to showFinishPage on the
        // main dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            dismissMessageDialog()
            sendViewModel.showFinishPage(title, taskCode)
        }
    }

    /**
     * Returns the lazyViewModel field itself, not a new Lazy.
     */
    fun getLazyViewModel() = lazyViewModel

    /** TransferEvent.NavigateToTransferCompleted: the finish page with the packed list's size. */
    fun gotoCompleted() {
        // The title is the sum of every contactList item's size, formatted; the task code is
        // empty. For example, items of 1024 and 2048 sum to 3072 before formatSize.
        launchTransferTask(transferViewModel.contactList.sumOf { it.size }.formatSize(), "")
    }

    /** TransferEvent.NavigateError: the error shown, then the stop page of that type. */
    fun sendTransferRequest(error: String, type: Int) {
        // The error toast comes first, then the dialog is closed and the stop page of the given
        // type is requested, all on the main dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            showToast(error)
            dismissMessageDialog()
            sendViewModel.showStopPage(type)
        }
    }

    companion object {}
}
