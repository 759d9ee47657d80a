/*
 * Runs the receiving side's accept loop on the controller's server socket while
 * controller.initialized stays true. Each accepted connection becomes a ReceiveSession, and the
 * loop spins until that session reports done or a peer cancellation, adding its bytes to a running
 * total that offsets the next session's progress. A timeout or any other exception ends the loop
 * by clearing initialized and setting receiving. Afterwards, cancel flags and paths are copied
 * from pendingList into matching failedList entries. The stopped, receiving and connected flags
 * then decide whether to restart through startTransfer, just clear a flag, or show 100% and open
 * the result screen.
 */
package app.transfer

import androidx.lifecycle.lifecycleScope
import app.util.IconCache
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.net.SocketTimeoutException

/**
 * Server loop for the **receive** side. Accepts incoming socket connections,
 * creates [ReceiveSession] for each file, and manages the busy/complete state.
 */
suspend fun CoroutineScope.receiveServerLoop(controller: TransferManager) {
    var batchStart = System.currentTimeMillis()
    var first = true
    var totalCompleted = 0L
    while (controller.initialized) {
        try {
            val socket = controller.serverSocket!!.accept()

            // The batch timer restarts at the first accepted connection, so waiting for the sender
            // before then is not counted; if nothing connects, the loop's start time is kept.
            if (first) { batchStart = System.currentTimeMillis(); first = false }
            // batchSize is the sum of failedList sizes, recomputed per connection, and is the
            // denominator of the session's progress percentage.
            var batchSize = 0L
            for (transfer in controller.failedList) {
                batchSize += transfer.size
            }

            while (!controller.busyFlag.compareAndSet(controller.busyFlag.value, true));
            // busyFlag was just set to true by retrying compareAndSet against the value it had
            // just read.
            val session = ReceiveSession(socket)
            // Publishing the session as controller.job lets the wait loop below read its flags.
            controller.job = session

            // receiveFile blocks this coroutine until the stream ends, a control header arrives or
            // an IOException occurs.
            session.receiveFile(controller.callback, totalCompleted, batchSize)

            // Wait until the session's progress coroutine has finished
            while (true) {
                // This wait never suspends; it ends only on coroutine cancellation, a peer
                // cancellation (header types 5 and 6) or the session's done flag.
                if (!isActive) break
                if (controller.job!!.cancelledByPeer) {
                    // For type 5 connected takes the header's cancelled value; type 6 leaves
                    // cancelledLocally false.
                    controller.connected = controller.job!!.cancelledLocally
                    controller.initialized = false
                    break
                }
                if (controller.job!!.done) {
                    // Example: totalCompleted 1,000 plus a 500-byte session gives a base of 1,500
                    // for the next session's percentage.
                    totalCompleted += controller.job!!.receivedBytes
                    break
                }
            }

        } catch (e: SocketTimeoutException) {
            // Timeout and other failures both end the loop and set receiving, so the code after
            // the loop only clears that flag unless stopped is set.
            controller.initialized = false
            controller.receiving = true
            while (!controller.busyFlag.compareAndSet(controller.busyFlag.value, false));
            // Entries not found in pendingList by key are marked not cancelled.
            for (transfer in controller.failedList) {
                val index = controller.pendingList.indexOfFirst { it.key == transfer.key }
                if (index >= 0) {
                    transfer.cancelled = controller.pendingList[index].cancelled
                } else {
                    transfer.cancelled = false
                }
            }
            controller.callback?.startTransfer()
        } catch (e: Exception) {
            controller.initialized = false
            while (!controller.busyFlag.compareAndSet(controller.busyFlag.value, false));
            controller.receiving = true
            for (transfer in controller.failedList) {
                val index = controller.pendingList.indexOfFirst { it.key == transfer.key }
                if (index >= 0) {
                    transfer.cancelled = controller.pendingList[index].cancelled
                } else {
                    transfer.cancelled = false
                }
            }
            controller.callback?.startTransfer()
        }
        // A 50 ms pause between connections lets other coroutines run.
        delay(50L)
    }
    var totalBytes = 0L
    for (transfer in controller.failedList) {
        totalBytes += transfer.size
    }
    val elapsedStr = formatElapsed(System.currentTimeMillis() - batchStart)
    // Besides the cancel flag, the received path is copied so matched entries point at the files
    // written by ReceiveSession.
    for (transfer in controller.failedList) {
        val index = controller.pendingList.indexOfFirst { it.key == transfer.key }
        if (index >= 0) {
            transfer.cancelled = controller.pendingList[index].cancelled
            transfer.path = controller.pendingList[index].path
        } else {
            transfer.cancelled = false
        }
    }
    // Checked in priority order: stopped, then receiving, then connected; only when none is set is
    // the batch treated as finished.
    if (controller.stopped) {
        controller.stopped = false
        controller.callback?.startTransfer()
    } else if (controller.receiving) {
        controller.receiving = false
    } else if (controller.connected) {
        controller.connected = false
        controller.callback?.startTransfer()
    } else {
        (controller.callback as TransferReceiveFragment?)?.run {
            lifecycleScope.launch(Dispatchers.Main) { updateText("100.0%") }
        }
        (controller.callback as TransferReceiveFragment?)?.run {
            val sizeStr = IconCache.formatSize(totalBytes)
            // The service status is cleared before the result screen is shown with the total size
            // and elapsed time.
            transferService.value.updateStatus(null)
            lifecycleScope.launch(Dispatchers.Main) {
                navigateToResult(sizeStr, elapsedStr)
            }
        }
    }
}
