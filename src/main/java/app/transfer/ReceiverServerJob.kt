/*
 * Binds the receive server, publishes it on the TransferManager with fresh flags, then runs the
 * receive loop until it ends and closes the socket afterwards. The bind loop gives up, without
 * touching any state, once serverActive turns false or the scope is cancelled.
 */
package app.transfer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.net.BindException
import java.net.InetSocketAddress
import java.net.ServerSocket

/**
 * New phone: the receive server on port 8585 that the old phone sends each file to. While the old
 * phone still serves its list on that port the bind is tried again.
 */
class ReceiverServerJob(private val controller: TransferManager, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.run(controller)
}

private suspend fun CoroutineScope.run(controller: TransferManager) {
    var socket: ServerSocket? = null
    while (socket == null && controller.serverActive && isActive) {
        try {
            socket = ServerSocket()
            // Address reuse only takes effect when set before bind, and it lets the port be taken
            // while an old connection on it lingers.
            socket.reuseAddress = true
            socket.bind(InetSocketAddress(8585))
            // accept waits at most 300000 ms, five minutes, before it times out.
            socket.soTimeout = 300000
        } catch (e: BindException) {
            socket?.close()
            socket = null
            // A failed bind closes the half-made socket and tries again 200 ms later.
            delay(200)
        }
    }
    if (socket == null) return
    controller.serverSocket = socket
    controller.initialized = true
    // A stopped receive leaves its end flags set (the loop's catch and the stop's closeConnection): a new receive starts clear
    controller.receiving = false
    controller.stopped = false
    try {
        receiveServerLoop(controller)
    } finally {
        socket.close()
    }
}
