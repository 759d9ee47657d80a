/*
 * Holds the transfer state that both phones' jobs share: the four item lists, the sockets and jobs
 * of the current session, volatile flags read across coroutines, and the flows the screens
 * collect. A change to a list is followed by incrementCounter, which restarts the list emitters
 * behind flow, finishedFlow and pendingFlow. Server and list jobs run in one IO scope with a
 * supervisor job, so one failing job does not cancel the others. stopTransfer and closeConnection
 * end a session by closing its sockets, which makes a blocked accept or write throw.
 */
package app.transfer

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.callback.FragmentCallbacks
import app.callback.ReceiveListener
import app.data.FileTransfer
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.Observer
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import record.RecordDaoProvider
import java.io.ObjectOutputStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket

/**
 * The transfer hub (a Koin single): the packed list and the handshake on the old phone, the
 * receive server on the new phone, the send loop, the counters the screens watch and the records.
 * Lists: contactList is the outgoing list, finishedList what got sent, failedList the list that
 * came in from the peer and pendingList what arrived here.
 */
class TransferManager(val context: Context) : KoinComponent {
    @JvmField val gson = Gson()
    @JvmField var contactList: MutableList<FileTransfer> = ArrayList()
    @JvmField var finishedList: MutableList<FileTransfer> = ArrayList()
    @JvmField var failedList: MutableList<FileTransfer> = ArrayList()
    @JvmField var pendingList: MutableList<FileTransfer> = ArrayList()

    /**
     * Set by the receive server job once its bind succeeds; closeConnection closes it.
     */
    @JvmField var serverSocket: ServerSocket? = null
    @JvmField var serverJob: Job? = null
    @JvmField var connectJob: Job? = null
    @JvmField var job: ReceiveSession? = null
    @JvmField var sender: SendSession? = null
    @JvmField var callback: ReceiveListener? = null
    @JvmField var uiCallback: FragmentCallbacks? = null

    @JvmField @Volatile var initialized = false
    @JvmField @Volatile var receiving = false
    @JvmField @Volatile var connected = false
    @JvmField @Volatile var stopped = false
    @JvmField @Volatile var paused = false
    @JvmField @Volatile var running = false
    /**
     * While this is true, the receive server job keeps retrying its bind; closeConnection clears
     * it.
     */
    @JvmField @Volatile var serverActive = false
    @JvmField val busyFlag = MutableStateFlow(false)
    /** Whether the transfer code screen shows its code. */
    @JvmField val codeVisible = MutableStateFlow(true)

    /** The peer's address, recorded when it fetched the packed list. */
    @JvmField val currentTaskFlow = MutableStateFlow<String?>(null)
    @JvmField val statusFlow = MutableStateFlow("")
    /** Page changes for the send screen (TransferSendCollector). */
    @JvmField val eventFlow = kotlinx.coroutines.flow.MutableSharedFlow<app.transfer2.TransferEvent>(extraBufferCapacity = 1)
    /** 1 when the list came in from the peer, -1 when fetching it failed. */
    @JvmField val activeCount = MutableLiveData(0)
    /**
     * Bridges the LiveData to a flow. observeForever must be called on the main thread, hence
     * flowOn(Main), and the observer is removed when the collector goes away.
     */
    @JvmField val activeCountView: Flow<Int> = callbackFlow {
        val observer = Observer<Int> { trySend(it) }
        activeCount.observeForever(observer)
        awaitClose { activeCount.removeObserver(observer) }
    }.flowOn(Dispatchers.Main)

    /**
     * Only the change of its value matters. StateFlow drops equal values, so each bump must
     * produce a new number.
     */
    private val counter = MutableStateFlow(0)
    /** Moves each time the transfer lists change. */
    val counterFlow: Flow<Int>
        get() = counter

    /** The incoming list, again each time the counter moves. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmField val flow: Flow<Any?> = counter.transformLatest { ListEmitter(3, this@TransferManager).invoke(this, it) }
    /** What got sent, and what arrived here, again each time the counter moves (a copy: the lists grow meanwhile). */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmField val finishedFlow: Flow<Any?> = counter.transformLatest { ListEmitter(1, this@TransferManager).invoke(this, it) }.map { ArrayList(it as List<*>) }
    /**
     * Same pattern as finishedFlow with emitter 2; the receive page collects it through
     * TransferReceiveProgressCollector.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmField val pendingFlow: Flow<Any?> = counter.transformLatest { ListEmitter(2, this@TransferManager).invoke(this, it) }.map { ArrayList(it as List<*>) }

    val dbFileTransfer: RecordDaoProvider by lazy { RecordDaoProvider() }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Contacts written on the receiving side come from the incoming list. */
    val receivedItems: List<FileTransfer>
        get() = failedList

    fun getContactList(): List<FileTransfer> = contactList

    /** The incoming list, as the import detail follows it. */
    val state: Flow<Any?>
        get() = flow

    /** The folder received files are saved to (shown on the import detail). */
    val finalPath: MutableStateFlow<String> by lazy { MutableStateFlow(app.filecache.AppStorage.rootDir) }

    /**
     * The read-and-add is atomic, so bumps from several send coroutines are not lost. With
     * transformLatest, each new value cancels an emitter still running for the old one.
     */
    fun incrementCounter() {
        counter.update { it + 1 }
    }

    /** Old phone, group owner: serves the packed list on port 8585 to the phone that connects. */
    fun startServer() {
        serverJob?.cancel(null)
        serverJob = scope.launch { serveSocket() }
        // invokeOnCompletion runs mode 0 of ProgressResetCallback whether the job finishes, fails
        // or is cancelled.
        serverJob?.invokeOnCompletion(ProgressResetCallback(this, 0))
    }

    fun sendRecords(taskCode: String) {
        // The call inside the launch is the two-argument sendRecords, not this method; its end
        // runs ProgressResetCallback mode 1.
        connectJob = scope.launch { sendRecords(this, taskCode) }
        connectJob?.invokeOnCompletion(ProgressResetCallback(this, 1))
    }

    /** Tells the receiving side that the send ended: a stop message (type 5) with the stop flag. */
    fun sendCompletion(sessionId: String, cancelled: Boolean) {
        // Each call opens its own short connection to the peer's server on port 8585 with a 5000
        // ms connect limit, and use closes it after the one message. Failures are swallowed, so an
        // unreachable peer never makes the caller throw.
        try {
            Socket().use { socket ->
                socket.connect(InetSocketAddress(sessionId, 8585), 5000)
                val output = ObjectOutputStream(socket.getOutputStream())
                output.writeObject(FileTransfer(5, "", cancelled))
                output.flush()
            }
        } catch (e: Exception) {
            e.message
        }
    }

    /** Sender: stop after the file on the way, which is cut off. */
    fun stopTransfer() {
        running = true
        try {
            // Closing the sender's socket makes its pending write throw, so SendSession clears the
            // item's checked mark and ends with done set.
            sender?.mSocket?.close()
        } catch (e: Exception) {
        }
    }

    /** Receiver: close the receive server and the file on the way. */
    fun closeConnection() {
        // stopped and serverActive are set before the sockets close, so a bind loop that is still
        // retrying exits instead of binding again.
        stopped = true
        serverActive = false
        try {
            serverSocket?.close()
            job?.socket?.close()
        } catch (e: Exception) {
        }
    }

    companion object {
        /** Keeps a record of each item, as sent (isSend) or received. */
        @JvmStatic
        fun sendContacts(manager: TransferManager, isSend: Boolean, list: List<FileTransfer>) {
            // The list is copied before the insert is launched, so later changes to the caller's
            // list do not reach the records.
            val items = ArrayList(list)
            manager.scope.launch { manager.insertRecords(items, isSend, NoOpAction) }
        }
    }
}
