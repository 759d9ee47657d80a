/*
 * Collects the receive fragment's transfer manager flow with collectLatest and hands each value to
 * ReceiveListCollector. A new value cancels the unfinished handling of the previous one.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun transferReceiveCollector3(fragment: TransferReceiveFragment) {
    fragment.transferManager.flow.collectLatest {
        ReceiveListCollector(fragment, null).invoke(it, null)
    }
}

/** The form TransferReceiveCollector2 launches. */
class TransferReceiveCollector3(private val fragment: TransferReceiveFragment, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = transferReceiveCollector3(fragment)
}
