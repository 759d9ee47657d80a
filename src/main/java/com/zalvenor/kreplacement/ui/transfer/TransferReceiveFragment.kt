/*
 * Runs the receiving side of a transfer. `initView` sets the labels and confirm dialog according
 * to `loadType`, makes the fragment `TransferManager`'s callback and registers it on EventBus.
 * `initData` starts the lifecycle collector and the percent text. A stop, from the cancel button,
 * the dialog's confirm or the manager, goes through `startTransfer`: it stops the service, waits
 * until `transferState` reaches `Completed`, closes the connection and posts
 * `TransferReceiveFinishEvent`. `onReceiveFinished` unregisters on the first event, waits for the
 * server job, then runs the cancel handler. `cancelled` stops progress text once the stop path has
 * finished.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import delegate.EmptyValueDelegate
import popup.DialogHelper
import app.filecache.AppStorage
import app.filecache.getStatusBarHeight
import app.filecache.setDebouncedClickListener
import app.callback.ReceiveListener
import app.transfer2.ReceiveTextUpdater
import app.transfer2.TransferReceiveCancelHandler
import app.transfer2.TransferReceiveLifecycleCollector
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.transfer2.TransferResultNavigator
import contacts.ContactLoader
import app.transfer.TransferManager
import app.wifidirect.TransferService
import com.zalvenor.kreplacement.databinding.FragmentTransferReceiveBinding
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import com.zalvenor.kreplacement.ui.main.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TransferReceiveFragment : BaseFragment<FragmentTransferReceiveBinding>(), ReceiveListener {
    companion object {}

    /**
     * Callable before `initView`: the `isInitialized` check skips a dialog not yet built, and any
     * exception from `dismiss` is caught and dropped.
     */
    fun dismissMessageDialog() {
        try {
            if (::messageDialog.isInitialized && messageDialog.isShowing) {
                messageDialog.dismiss()
            }
        } catch (e: Exception){
            val rootPath = AppStorage.rootDir
        }
    }

    private val viewModel: TransferViewModel by activityViewModel()
    /** The same view model for TransferReceiveCollector, which follows its isRunning. */
    @JvmField val receiveViewModel: Lazy<TransferViewModel> = activityViewModel()

    /**
     * Set in `initView`: 1 when `loadType` is 0, otherwise 3.
     */
    @JvmField var transferMode = 0
    @JvmField var actionLabel = ""
    /**
     * Set true on the main thread after the connection is closed; from then on the progress
     * collector in `initData` no longer writes `textProgress`.
     */
    @JvmField var cancelled = false
    private lateinit var messageDialog: MessageConfirmDialog
    private var messageText = ""
    private var statusText = ""
    private val cancelLabel = "取消"


    val transferManager: TransferManager by inject()
    val transferService: Lazy<TransferService> = inject()
    /**
     * Resolves through the `transferService` Lazy, so the first use injects `TransferService` and
     * both names share one instance.
     */
    private val service: TransferService by transferService
    val lazyHolder: Lazy<ContactLoader> = inject()
    lateinit var adapter: TransferAdapter

    /**
     * The service is stopped at once, but the close waits on IO until `transferState` reports
     * `Completed`. Each call launches its own waiter and posts its own event, which is why
     * `onReceiveFinished` unregisters on the first one.
     */
    override fun startTransfer() {
        val rootPath = AppStorage.rootDir
        service.stop(null)
        lifecycleScope.launch(Dispatchers.IO) {
            // `first` suspends until a `Completed` value arrives; if none comes, the coroutine
            // waits until the fragment's `lifecycleScope` is cancelled.
            viewModel.transferState.first{
                it == TransferState.Completed
            }
            try {
                // A failed close is swallowed, so `cancelled` is still set and the finish event
                // still posts.
                transferManager.closeConnection()
            } catch (e: Exception) {
                // 关闭连接失败时忽略
            }
            // `cancelled` and the monitor switch change on the main thread, where the progress
            // collector reads `cancelled`.
            withContext(Dispatchers.Main) {
                cancelled = true
                service.sendMonitorSwitch(null,false)
                EventHelpers.post(TransferReceiveFinishEvent())
            }
        }
    }

    var loadType: Int by EmptyValueDelegate
    /**
     * A stopped receive has closed its connection: the stop page, which records the incoming list
     * once the receive loop has ended and set what arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveFinished(event: TransferReceiveFinishEvent) {
        // A stop calls startTransfer more than once (the button, then the receive loop): one page
        // and one set of records
        EventBus.getDefault().unregister(this)
        lifecycleScope.launch {
            // Waits for the server job to finish so the handler sees everything that arrived; a
            // null `serverJob` skips the wait.
            transferManager.serverJob?.join()
            // The handler is cast to a suspend block and invoked in this coroutine, so it runs
            // only after the join.
            @Suppress("UNCHECKED_CAST")
            (TransferReceiveCancelHandler(this@TransferReceiveFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

    override fun initData() {
        // The incoming list shown and its contacts written, what arrived counted into the rows, a
        // back press asked first (TransferReceiveCollector2)
        viewLifecycleOwner.lifecycleScope.launch { TransferReceiveLifecycleCollector(this@TransferReceiveFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect {
                // Only the `LOADING` status writes text, taken from its progress; for example,
                // progress 42 shows "42%".
                if (!cancelled && it == TransferStatus.LOADING) {
                    binding.textProgress.text = "${it.progress}%"
                }
            }
        }
    }

    /**
     * Dismissing first avoids stacking a second show on a dialog already visible; `messageDialog`
     * must already exist from `initView`, or the lateinit access throws.
     */
    fun showMessageDialog() {
        dismissMessageDialog()
        messageDialog.show()
    }

    /** The overall progress text while files come in. */
    fun updateText(text: String) {
        // Launched in the fragment's `lifecycleScope` rather than the view's, so the update is
        // tied to the fragment's lifecycle.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = ReceiveTextUpdater(this, text, null) as suspend CoroutineScope.() -> Unit)
    }

    /** All files are in: the result page with the size and the time it took. */
    fun navigateToResult(size: String, time: String) {
        // The navigation is launched in the fragment's `lifecycleScope` as well, with the size and
        // time passed through to `TransferResultNavigator`.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = TransferResultNavigator(this, size, time, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun initView() {
        binding.root.updatePadding(top = getStatusBarHeight(requireContext()))
        binding.btnCancel.setDebouncedClickListener {
            startTransfer()
        }
        dialog = DialogHelper(requireActivity())
        // From here the manager's `ReceiveListener` calls, `startTransfer` among them, reach this
        // fragment.
        transferManager.callback = this
        // Pairs with the unregister in `onReceiveFinished`, which ends delivery after the first
        // finish event.
        EventBus.getDefault().register(this)
        // Worked cases: `loadType` 0 gives mode 1 with the "停止导入" labels; 1 gives mode 3 with the
        // "取消接收" labels; any other value gives mode 3, an empty action label, and `statusText` and
        // `messageText` left empty.
        transferMode = when (loadType) {
            0 -> {
                statusText = "停止导入"
                messageText = "正在换机中，是否确定停止导入"
                actionLabel = "导入"
                1
            }

            1 -> {
                statusText = "取消接收"
                messageText = "正在接收文件，是否取消接收"
                actionLabel = "接收"
                3
            }
            else -> {
                actionLabel = ""
                3
            }
        }

       binding.animationView.playAnimation()
        binding.textState.text = "数据${actionLabel}中"
        binding.btnCancel.text = statusText

        // Confirming the dialog runs the same stop path as the cancel button.
        messageDialog = MessageConfirmDialog(requireContext()) {
            startTransfer()
        }.apply {
            // The confirm wording follows `statusText`, so it matches the label chosen for the
            // `loadType`.
            content = statusText
            cancelText = cancelLabel
            title = "提示"
            setMessage(messageText)
        }

        adapter = TransferAdapter()
        binding.recyclerView.setAdapter(adapter)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())


    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTransferReceiveBinding {
        return FragmentTransferReceiveBinding.inflate(inflater, container, false)
    }
}
