/*
 * Receives one file over an accepted socket. A serialized FileTransfer header is read through an
 * ObjectInputStream that refuses classes outside a fixed allow-list; header types 5 and 6 are
 * control messages, otherwise the remaining raw stream is written to the header's target file.
 * During the copy a background coroutine posts the overall percentage every 200 ms and sets done
 * once closed becomes true, which the server loop waits for. At end of stream the file's digest is
 * compared with the header's md5: a match records the path and adds the header to the controller's
 * pendingList, a mismatch deletes the file.
 */
package app.transfer

import androidx.lifecycle.lifecycleScope
import app.callback.ReceiveListener
import app.data.FileTransfer
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.net.Socket

/**
 * Represents a single file being received from the sender.
 * Responsible for reading the object header, streaming file bytes to disk,
 * verifying the file against the checksum from the header, and registering the transfer on success.
 */
class ReceiveSession(val socket: Socket) : KoinComponent {

    private var input: InputStream? = null
    private var objectInput: ObjectInputStream? = null
    private var fileOutput: FileOutputStream? = null

    /**
     * Counts payload bytes only, not header bytes; the server loop adds it to its running total.
     */
    var receivedBytes = 0L
    /**
     * Set by the progress coroutine after closed, or directly when an IOException ends the
     * session.
     */
    var done = false
    var closed = false
    /**
     * Set for both control header types; the server loop then stops accepting connections.
     */
    var cancelledByPeer = false
    /**
     * Copied from the header's cancelled flag, only for type 5.
     */
    var cancelledLocally = false

    private val controller: TransferManager by inject()

    /**
     * Holds the last read result; -1 means end of stream.
     */
    private var readCount = 0

    /** Classes that may appear in a serialized [FileTransfer] header. */
    private fun isHeaderClass(cls: Class<*>): Boolean {
        // Arrays are judged by their component type, recursively, so nested arrays of allowed
        // types pass too.
        if (cls.isArray) return isHeaderClass(cls.componentType!!)
        // Anything assignable to Number is accepted, which covers the boxed numeric types.
        return cls == FileTransfer::class.java ||
            cls.isPrimitive ||
            cls.isEnum ||
            cls == String::class.java ||
            cls == java.lang.Enum::class.java ||
            cls == java.lang.Boolean::class.java ||
            cls == java.lang.Character::class.java ||
            java.lang.Number::class.java.isAssignableFrom(cls)
    }

    /**
     * Reads a FileTransfer header, validates it, streams the binary payload to disk,
     * and checks the checksum. On success, registers it with the controller.
     * Progress updates are sent to [listener], computed from [baseBytes] / [totalBytes].
     */
    fun receiveFile(listener: ReceiveListener?, baseBytes: Long, totalBytes: Long) {
        try {
            input = socket.getInputStream()
            // The check runs in resolveClass, before any object of a rejected class is built;
            // InvalidClassException is an IOException, so the catch below ends the session.
            objectInput = object : ObjectInputStream(input!!) {
                override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                    val cls = super.resolveClass(desc)
                    if (!isHeaderClass(cls)) {
                        throw InvalidClassException(desc.name, "Unexpected class in transfer header")
                    }
                    return cls
                }
            }
            val transfer_ = objectInput!!.readObject() as FileTransfer

            // Control messages (types 5 and 6) end the session without file data
            if (transfer_.type == 5) {
                cancelledByPeer = true
                cancelledLocally = transfer_.cancelled
                return
            }
            if (transfer_.type == 6) {
                cancelledByPeer = true
                return
            }

            val targetFile = transfer_.targetFile()
            fileOutput = FileOutputStream(targetFile)
            // Payload is copied in 128 KiB chunks.
            val buffer = ByteArray(131072)

            // Runs in its own IO scope, independent of the caller, and exits only once closed is
            // set in finally.
            CoroutineScope(Dispatchers.IO).launch {
                while (!closed) {
                    delay(200L)
                    // Example: base 1,000 plus 500 received out of 3,000 total gives 50.0%.
                    val overallPercent = (baseBytes + receivedBytes).toDouble() / totalBytes * 100
                    val progressStr = "%.1f%%".format(overallPercent)
                    (listener as TransferReceiveFragment?)?.run {
                        lifecycleScope.launch(Dispatchers.Main) { updateText(progressStr) }
                    }
                }
                done = true
            }

            while (true) {
                // A blocking read returns at least one byte or -1, so the else branch means the
                // sender closed the stream.
                readCount = input!!.read(buffer)
                if (readCount > 0) {
                    fileOutput!!.write(buffer, 0, readCount)
                    receivedBytes += readCount
                } else {
                    val digest = targetFile.path.digest()
                    if (digest == transfer_.md5) {
                        transfer_.path = targetFile.path
                        // Only verified files reach pendingList and the counter.
                        controller.pendingList.add(transfer_)
                        controller.incrementCounter()
                    } else {
                        targetFile.delete()
                    }
                    break
                }
            }
        } catch (e: IOException) {
            // A broken connection or write error just ends this session
            done = true
        } finally {
            // Setting closed stops the progress coroutine, which then sets done for the server
            // loop.
            closed = true
            input?.close()
            objectInput?.close()
            fileOutput?.close()
        }
    }
}
