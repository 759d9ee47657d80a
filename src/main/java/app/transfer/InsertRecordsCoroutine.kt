/*
 * Stores each transfer as a RecordEntity through the DAO's insertOrUpdateRecord, one call per item
 * in list order, then runs action once; an empty list only runs action.
 */
package app.transfer

import com.ralterix.android.repository.db.entity.RecordEntity
import app.data.FileTransfer

suspend fun TransferManager.insertRecords(
    records: List<FileTransfer>,
    isReceived: Boolean,
    action: () -> Unit
) {
    for (fileTransfer in records) {
        dbFileTransfer.getDao()
            .insertOrUpdateRecord(
                RecordEntity(
                    isSend = isReceived,
                    data = fileTransfer
                )
            )
    }
    action()
}
