package com.zalvenor.kreplacement.ui.transfer

import app.transfer.TransferManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.SendSession

/**
 * The rows of the stop page: per category, what got through of the transfer list, on the sending
 * side (the packed list and what was sent) or on the receiving side (the incoming list and what
 * arrived); again each time the lists change.
 */
class ExportResultViewModel(private val manager: TransferManager) {
    @JvmField var sending = true

    val resultList: Flow<List<SendSession>> = manager.counterFlow.map {
        if (sending) manager.resultRows(manager.contactList, manager.finishedList)
        else manager.resultRows(manager.failedList, manager.pendingList)
    }
}
