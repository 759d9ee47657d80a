/*
 * Runs one file send as two IO coroutines that share this object's fields: one reports progress
 * from bytesSent, the other connects, writes the serialized item, streams the file and updates the
 * TransferManager lists. The socket is stored in mSocket before connecting, so
 * TransferManager.stopTransfer can close it mid-send. The write then throws, and the catch undoes
 * the checked mark.
 */
package app.transfer

import app.callback.FragmentCallbacks
import app.data.FileTransfer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File
import java.io.FileInputStream
import java.io.ObjectOutputStream
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Sends one file to the receiving phone (its server on port 8585): the item as a header, then the
 * bytes. failed is set when the session is over, whether the file got through or not; done stops
 * the progress updates. A file that got through is marked checked and kept in finishedList.
 */
class SendSession(val ip: String, val item: FileTransfer) : KoinComponent {
    @JvmField var mSocket: Socket? = null
    @Volatile var aborted = false
    @Volatile var failed = false
    @Volatile var done = false
    /**
     * Volatile because the send coroutine adds to it while the progress coroutine reads it.
     */
    @Volatile var bytesSent = 0L
    var totalBytes = 0L
    var elapsedTime = 0L
    var speedSample = 0L
    var progressText = "0.0%"

    private val controller: TransferManager by inject()

    fun sendFile(listener: FragmentCallbacks?, startTime: Long, offset: Long, totalSize: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            sendProgressUpdates(this@SendSession, offset, startTime, totalSize, listener)
        }
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val socket = Socket()
                mSocket = socket
                // The connect gives up after 5000 ms, and any failure from here on lands in the
                // catch.
                socket.connect(InetSocketAddress(ip, 8585), 5000)
                val output = socket.getOutputStream()
                item.isChecked = true
                // The header and the raw bytes share one stream, so the receiver reads one object
                // and then the file bytes that follow it.
                val header = ObjectOutputStream(output)
                header.writeObject(item)
                header.flush()
                // Chunks of 128 KiB: a 300 KiB file goes out as 128, 128 and then 44 KiB.
                val buffer = ByteArray(131072)
                FileInputStream(File(item.path)).use { input ->
                    var read = input.read(buffer)
                    while (read != -1) {
                        output.write(buffer, 0, read)
                        bytesSent += read
                        read = input.read(buffer)
                    }
                }
                output.flush()
                socket.close()
                // Only a file that got through is added to finishedList, and the counter bump
                // makes the list flows emit again.
                controller.finishedList.add(item)
                controller.incrementCounter()
            } catch (e: Exception) {
                item.isChecked = false
                try {
                    mSocket?.close()
                } catch (_: Exception) {
                }
            }
            failed = true
            done = true
        }
    }
}
