/*
 * Coroutine body that requests the peer list only when a channel exists, a target name is set and
 * the lock was free. tryLock returns at once, so a held lock just skips this change.
 */
package app.wifidirect

import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the peer list changed: takes the connect lock (a connect already on its way keeps it)
 * and asks for the peers; PeerListListener connects to the old phone or lets the lock go.
 */
class PeerRequestTask(private val service: TransferService, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = service.channel ?: return
        if (service.serverId.value == null || !service.connectLock.tryLock()) return
        service.manager.requestPeers(channel, PeerListListener(service))
    }
}
