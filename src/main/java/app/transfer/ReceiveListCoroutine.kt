/*
 * Connects to the host clientReq on port 8585, reads one serialized String holding a JSON list of
 * FileTransfer, and makes its non-null entries the new failedList. It pairs with serveSocket,
 * which writes that String on the same port. The result reaches observers only through
 * activeCount: 1 after a read, -1 after any throwable.
 */
package app.transfer

import app.filecache.AppStorage
import app.data.FileTransfer
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay
import java.net.InetSocketAddress
import java.net.Socket
import java.io.InputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

suspend fun TransferManager.receiveList(clientReq: String) {
    var socket: Socket? = null
    var inputStream: InputStream? = null
    var objectInputStream: ObjectInputStream? = null
    try {
        delay(1000)
        AppStorage.rootDir
        socket = Socket()
        // The connect attempt gives up after 5000 ms; the timeout lands in the catch and posts -1.
        socket.connect(InetSocketAddress(clientReq, 8585), 5000)
        inputStream = socket.getInputStream()
        // Only java.lang.String may be deserialized; any other class or a proxy throws
        // InvalidClassException, which also ends in the catch.
        objectInputStream = object : ObjectInputStream(inputStream) {
            override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                if (desc.name != String::class.java.name) {
                    throw InvalidClassException(desc.name, "Unexpected class in stream")
                }
                return super.resolveClass(desc)
            }

            override fun resolveProxyClass(interfaces: Array<String>): Class<*> {
                throw InvalidClassException("Unexpected proxy class in stream")
            }
        }
        val readObject = objectInputStream.readObject() as String
        val fromJson: MutableList<FileTransfer?> = this.gson.fromJson<MutableList<FileTransfer?>>(
            readObject,
            object : TypeToken<MutableList<FileTransfer?>>() {}.type
        )
        // An empty list leaves failedList and pendingList as they were and skips incrementCounter,
        // but still posts 1 below.
        if (!fromJson.isEmpty()) {
            this.failedList.clear()
            this.pendingList.clear()
            val fileMetadata = ArrayList<FileTransfer>()
            val iterator: MutableIterator<FileTransfer?> = fromJson.iterator()
            while (iterator.hasNext()) {
                val item: FileTransfer? = iterator.next()
                if (item != null) {
                    fileMetadata.add(item)
                }
            }
            // Nulls are dropped, so [a, null, b] becomes [a, b].
            this.failedList = fileMetadata.toMutableList()
            incrementCounter()
        }
        activeCount.postValue(1)
        delay(200)
        inputStream?.close()
        objectInputStream?.close()
        socket?.close()
    } catch (e: Throwable) {
        activeCount.postValue(-1)
        e.message
        AppStorage.rootDir
    }
}
