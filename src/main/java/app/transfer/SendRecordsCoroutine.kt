/*
 * Sends each transfer in contactList whose path names an existing file, one SendSession at a time,
 * waiting on each by polling its aborted and failed flags. The loop stops early once paused or
 * running is set. Afterwards isChecked flags are copied from finishedList onto contactList. A
 * pause then returns silently. Stopped or running launches the export and calls sendCompletion
 * with true. A normal run shows final progress and totals and calls sendCompletion with false.
 */
package app.transfer

import app.filecache.AppStorage
import app.util.ColorSchemes
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File

suspend fun TransferManager.sendRecords(record: CoroutineScope, sessionId: String) {
    // Work on copies; the originals only get their final state further below
    val transfers = contactList.map { it.copy() }
    var totalSent = 0L
    val totalSize = transfers.sumOf { it.size }
    val startTime = System.currentTimeMillis()
    // With nothing to send, or every transfer already at status 4, only RecordListLifecycleAction
    // is launched on Dispatchers.IO.
    if (transfers.isEmpty() || transfers.all { it.status == 4 }) {
        CoroutineScope(Dispatchers.IO).launch { RecordListLifecycleAction(this@sendRecords, sessionId) }
        return
    }
    for (fileTransfer in transfers) {
        if (paused || running) break
        if (fileTransfer.path != "" && File(fileTransfer.path).exists()) {
            // A failure computing the MD5 or creating the session skips just this file.
            try {
                fileTransfer.md5 = AppStorage.computeMd5(fileTransfer.path)
                sender = SendSession(sessionId, fileTransfer)
            } catch (_: Exception) {
                continue
            }
            try {
                sender!!.sendFile(uiCallback, startTime, totalSent, totalSize)
                // Wait until the session ends, is aborted or the scope is cancelled
                while (true) {
                    if (!record.isActive || running) break
                    // A pause is aborted without failed: the updater also sets aborted once done.
                    if (sender!!.aborted && !sender!!.failed) {
                        paused = true
                        break
                    }
                    if (sender!!.failed) {
                        // totalSent grows by the file's size only when a session reports failed;
                        // this sum feeds the 100% check further down.
                        totalSent += fileTransfer.size
                        break
                    }
                }
            } catch (_: Exception) {
                continue
            }
            delay(300)
        }
    }

    // Each original transfer is matched by id in finishedList; one with no match gets isChecked =
    // false.
    for (transfer in contactList) {
        var check = false
        for ((i, finished) in finishedList.withIndex()) {
            if (finished.id == transfer.id) {
                check = finishedList[i].isChecked
                break
            }
        }
        transfer.isChecked = check
    }

    // A pause clears the flag and returns without calling sendCompletion or updating the UI.
    if (paused) {
        paused = false
        return
    }

    if (stopped){
        stopped = false
        (uiCallback as TransferSendFragment?)?.launchExport()
        running = false
        sendCompletion(sessionId, true)
        return
    }

    if (running) {
        (uiCallback as TransferSendFragment?)?.launchExport()
        running = false
        sendCompletion(sessionId, true)
    } else {
        val totalTime = ColorSchemes.formatDuration(System.currentTimeMillis() - startTime)
        sender?.let { s ->
            val totalBytesExpected = s.progressText.let { if (totalSent == totalSize) "100.0%" else it }
            uiCallback?.updateProgress(totalBytesExpected, s.elapsedTime, totalSent, 0)
        }
        uiCallback?.launchTransferTask(totalSize.formatSize(), totalTime)
        sendCompletion(sessionId, false)
    }
}
