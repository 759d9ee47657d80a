package app.transfer
import android.content.Context
import app.data.FileTransfer
class TransferManager(val context: Context) {
    @JvmField var contactList: MutableList<FileTransfer> = ArrayList()
    @JvmField var finishedList: MutableList<FileTransfer> = ArrayList()
}
