/*
 * Serves contactList to a single client. It binds port 8585, waits for one connection, writes the
 * list as a JSON String through ObjectOutputStream and closes that connection. Then transfers with
 * status 4 are added to finishedList, and the client's address is published in currentTaskFlow.
 * Any throwable is swallowed, and the finally block closes the server socket.
 */
package app.transfer

import app.filecache.AppStorage
import kotlinx.coroutines.delay
import java.io.ObjectOutputStream
import java.net.InetSocketAddress
import java.net.ServerSocket

suspend fun TransferManager.serveSocket() {
    try {
        AppStorage.rootDir
        serverSocket = ServerSocket()
        serverSocket!!.reuseAddress = true
        serverSocket!!.bind(InetSocketAddress(8585))
        // accept waits at most 300000 ms (five minutes); on timeout it throws, and nothing is
        // added or published.
        serverSocket!!.setSoTimeout(300000)
        val clientSocket = serverSocket!!.accept()
        val json = gson.toJson(contactList)
        val objectOutputStream = ObjectOutputStream(clientSocket.getOutputStream())
        objectOutputStream.writeObject(json)
        val clientAddress = clientSocket.inetAddress.hostAddress
        objectOutputStream.flush()
        objectOutputStream.close()
        clientSocket.close()
        val clientTransfers = contactList.filter { it.status == 4 }
        if (clientTransfers.isNotEmpty()) {
            clientTransfers.toString()
            AppStorage.rootDir
            finishedList.addAll(clientTransfers)
            incrementCounter()
        }
        delay(500)
        // The compareAndSet loop retries until clientAddress replaces whatever value was current.
        while (true) {
            val value = currentTaskFlow.value
            if (currentTaskFlow.compareAndSet(value, clientAddress))
                break
        }
    } catch (e: Throwable) {
        e.message
        AppStorage.rootDir
    } finally {
        serverSocket?.close()
    }
}
