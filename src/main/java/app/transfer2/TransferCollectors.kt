/*
 * Collector bodies for the transfer finish, stop and receive pages. Each one either collects a
 * TransferViewModel or TransferManager flow with collectLatest, so a newer value cancels work
 * still running for the older one, or returns the lambda that another collector runs.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** The form FinishLaunchCollector launches: the finish page's back-press collector. */
class TransferFinishCollector(private val fragment: TransferFinishFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = transferFinishCollector(fragment)
}

/** A back press on the stop page (isRunning turns true): StopNavigationCollector goes home. */
@Suppress("UNCHECKED_CAST")
suspend fun collectStopState(fragment: TransferStopFragment) {
    (fragment.lazyThirdViewModel.value as TransferViewModel).isRunningFlow
        .collectLatest(StopNavigationCollector(fragment, null) as suspend (Any?) -> Unit)
}

/** A back press on the receive page (isRunning turns true): the flag goes back, the cancel dialog shows. */
fun collectReceiveState(fragment: TransferReceiveFragment): suspend (Any?) -> Unit = { running ->
    if (running == true) {
        (fragment.receiveViewModel.value as TransferViewModel).stopTransfer()
        // Reached only for exactly true, so null and false values do nothing. The stop call runs
        // before the dialog shows.
        fragment.showMessageDialog()
    }
}

/** What arrived so far, counted into the receive page's rows (ReceiveListSubmitter). */
class TransferReceiveProgressCollector(private val fragment: TransferReceiveFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * Each new pending list cancels a submit still running for the previous one.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.transferManager.pendingFlow.collectLatest(ReceiveListSubmitter(fragment, null) as suspend (Any?) -> Unit)
}

/** The receive page's collectors (TransferReceiveCollector2), within the lifecycle's block. */
@Suppress("UNCHECKED_CAST")
suspend fun collectReceiveLifecycle(fragment: TransferReceiveFragment) = kotlinx.coroutines.coroutineScope {
    (TransferReceiveCollector2(fragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}
