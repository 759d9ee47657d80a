/*
 * Wraps the list fetch as a coroutine body: invoking it hands the group owner's address to
 * TransferManager.receiveList and suspends until that call returns.
 */
package app.transfer

import kotlinx.coroutines.CoroutineScope

/** New phone: fetches the packed list from the old phone (the group owner at address). */
class ReceiveListCoroutine(private val manager: TransferManager, private val address: String?, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.receiveList(address.toString())
}
