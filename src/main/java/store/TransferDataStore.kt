/*
 * Both list properties read the manager's lists anew on each access, and the inner Selection
 * writes through to the same manager.
 */
package store

import app.data.FileTransfer
import app.transfer.TransferManager

/**
 * The lists the finish page reads: what was sent (the packed list) and what came in, and the
 * packed selection, cleared once a transfer is done.
 */
class TransferDataStore(private val manager: TransferManager) {
    val transferPhotoList: List<FileTransfer>
        get() = manager.contactList
    val transferVideoList: List<FileTransfer>
        get() = manager.failedList
    val selectPhotoList = Selection()

    inner class Selection {
        fun setData(items: List<FileTransfer>?) {
            // A copy is stored, so later changes to the caller's list do not reach the manager;
            // null stores an empty list.
            manager.contactList = ArrayList(items ?: emptyList())
        }
    }
}
