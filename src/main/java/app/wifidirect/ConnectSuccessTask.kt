/*
 * Coroutine body that sets the service state to Connected. The lock taken in PeerRequestTask is
 * released only by TransferService.stop.
 */
package app.wifidirect

import com.zalvenor.kreplacement.ui.transfer.TransferState
import kotlinx.coroutines.CoroutineScope

/**
 * Runs after the connect request to the old phone was accepted: the Wi-Fi Direct side is now
 * Connected (the connect lock stays held until the service stops).
 */
class ConnectSuccessTask(private val service: TransferService, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.updateStatus(TransferState.Connected)
    }
}
