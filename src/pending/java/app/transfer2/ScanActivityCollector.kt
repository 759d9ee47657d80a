package app.transfer2

import app.transfer.TransferManager
import com.zalvenor.kreplacement.ui.transfer.ScanActivity

suspend fun ScanActivityCollector(activity: ScanActivity)
{
    // The lazy service must hold a TransferManager, whose activeCountView is paired with
    // ScanConnectionStateJob.
    y7.g1_2.l(
        (activity.getTransferServiceLazy().value as TransferManager).activeCountView,
        ScanConnectionStateJob(activity)
    )
}
