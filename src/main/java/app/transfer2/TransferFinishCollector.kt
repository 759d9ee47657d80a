/*
 * Feeds each running-flag value of the transfer view model to FinishNavigationCollector; a newer
 * value cancels the unfinished previous run.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun transferFinishCollector(fragment: TransferFinishFragment) {
    @Suppress("UNCHECKED_CAST")
    fragment.transferViewModel.isRunningFlow.collectLatest(FinishNavigationCollector(fragment, null) as suspend (Any?) -> Unit)
}
