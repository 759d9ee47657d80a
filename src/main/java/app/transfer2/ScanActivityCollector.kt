/*
 * Passes each activeCountView count from the transfer manager to ScanConnectionStateJob;
 * collectLatest cancels a handler still running when a newer count arrives.
 */
package app.transfer2

import app.transfer.TransferManager
import com.zalvenor.kreplacement.ui.transfer.ScanActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun ScanActivityCollector(activity: ScanActivity)
{
    @Suppress("UNCHECKED_CAST")
    (activity.getTransferServiceLazy().value as TransferManager).activeCountView.collectLatest(
        ScanConnectionStateJob(activity, null) as suspend (Int) -> Unit
    )
}
