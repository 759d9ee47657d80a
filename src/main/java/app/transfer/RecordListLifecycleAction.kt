/*
 * Sums the sizes of the outgoing list and reports 100% with zero bytes and zero elapsed time. Then
 * it sends the peer a stop message marked not cancelled; sessionId is the address it connects to.
 */
package app.transfer

import app.util.ColorSchemes

/**
 * The end of a send with no file in it (the list alone, contacts, went over in the handshake):
 * shows it done and tells the receiving side.
 */
suspend fun RecordListLifecycleAction(manager: TransferManager, sessionId: String) {
    val totalSize = manager.contactList.sumOf { it.size }
    manager.uiCallback?.updateProgress("100.0%", 0, totalSize, 0)
    manager.uiCallback?.launchTransferTask(totalSize.formatSize(), ColorSchemes.formatDuration(0))
    manager.sendCompletion(sessionId, false)
}
