/*
 * Follows the receive view model's running flag and passes each value to the receive-state
 * handler.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import kotlinx.coroutines.flow.collectLatest

class TransferReceiveCollector(private val fragment: TransferReceiveFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form TransferReceiveCollector2 launches. */
    constructor(fragment: TransferReceiveFragment, completion: Any?) : this(fragment)

    /**
     * The scope argument is unused; collection runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    /**
     * collectLatest cancels the handler for an older value when a newer one arrives. The cast
     * throws if the view model is not a TransferViewModel.
     */
    suspend fun run() {
        (fragment.receiveViewModel.value as TransferViewModel).isRunningFlow.collectLatest(collectReceiveState(fragment))
    }
}
