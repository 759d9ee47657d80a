/*
 * Extension members that give TransferManager's and the fragments' fields the names used by kinds
 * 9 and 10. Each one reads or writes the underlying member directly and keeps no state of its own.
 * Receiving and sending map to different flags: receiveStopped uses stopped, and sendStopped uses
 * running.
 */
package app.task

import app.transfer.ReceiveSession
import app.transfer.TransferManager
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import java.net.ServerSocket
import java.net.Socket

/*
 * DialogCallback kinds 9 and 10 (stop receiving / stop sending) read the transfer manager under
 * the names below; each one is the TransferManager member that holds it.
 */

fun TransferReceiveFragment.transferManager(): TransferManager = transferManager

/**
 * The send fragment's manager is its transferViewModel field.
 */
fun TransferSendFragment.transferManager(): TransferManager = transferViewModel

var TransferManager.receiveStopped: Boolean
    get() = stopped
    set(value) { stopped = value }

/**
 * receiveServerSocket and sendServerSocket reach the same serverSocket field.
 */
var TransferManager.receiveServerSocket: ServerSocket?
    get() = serverSocket
    set(value) { serverSocket = value }

val TransferManager.receiveJob: Job?
    get() = serverJob

/**
 * busyFlag is returned as the flow itself, so callers set its value and its collectors see the
 * change.
 */
val TransferManager.receivingState: MutableStateFlow<Boolean>
    get() = busyFlag

var TransferManager.isReceiving: Boolean
    get() = receiving
    set(value) { receiving = value }

/**
 * receiveConnection reads the field named job, not serverJob.
 */
val TransferManager.receiveConnection: ReceiveSession?
    get() = job

/** Set when the session's socket is closed. */
var ReceiveSession.closed: Boolean
    get() = socket.isClosed
    set(value) { if (value) socket.close() }

val TransferManager.sendServerSocket: ServerSocket?
    get() = serverSocket

/** The send loop's stop flag (TransferManager.stopTransfer sets running for it). */
var TransferManager.sendStopped: Boolean
    get() = running
    set(value) { running = value }

/** Kind 1 writes the group's chosen-count label under this name. */
var com.zalvenor.kreplacement.entity.SimilarFatherSmsModel.selectedNum: String
    get() = isSelectedNum
    set(value) { isSelectedNum = value }
