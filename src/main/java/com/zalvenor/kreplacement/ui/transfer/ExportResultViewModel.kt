/*
 * Turns each emission of the transfer manager's counterFlow into a fresh list for the stop page,
 * read from one of two manager lists depending on sending.
 */
package com.zalvenor.kreplacement.ui.transfer

import app.data.FileTransfer
import app.transfer.TransferManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The stop page's transfer list, on the sending side (the packed list) or on the receiving side
 * (the incoming list), whose flags say what got through; again each time the lists change.
 */
class ExportResultViewModel(private val manager: TransferManager) {
    @JvmField var sending = true

    /**
     * sending is read at each emission, so a change takes effect at the next count change. Each
     * result is a new ArrayList, not the manager's own list.
     */
    val resultList: Flow<List<FileTransfer>> = manager.counterFlow.map {
        ArrayList(if (sending) manager.contactList else manager.failedList)
    }
}
