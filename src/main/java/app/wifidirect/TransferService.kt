/*
 * Wraps WifiP2pManager for the transfer: start initializes the channel and registers the broadcast
 * receiver, each only once, and createGroup and discoverPeers use that channel, so start must run
 * first. connectLock is taken in PeerRequestTask and given back in stop. stop runs on the main
 * dispatcher, waits for the group removal, then sets Completed. stopTransfer ends both the send
 * and the receive in TransferManager before removing the group.
 */
package app.wifidirect

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.net.wifi.p2p.WifiP2pManager
import com.zalvenor.kreplacement.p2p.P2pDevice
import com.zalvenor.kreplacement.ui.transfer.TransferState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.transfer.TransferManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The Wi-Fi Direct side of a transfer (a Koin single, not an Android service): the P2P channel,
 * this device, the peer to pair with (serverId) and the group, which is removed when a transfer
 * stops or ends.
 */
class TransferService(@JvmField val context: Context) : KoinComponent {
    @JvmField val manager: WifiP2pManager = context.getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager
    @JvmField var channel: WifiP2pManager.Channel? = null
    /** The device name of the old phone, read from its QR code. */
    @JvmField val serverId = MutableStateFlow<String?>(null)
    /**
     * Held from a peer request until stop, so peer-change broadcasts do not start a second
     * connect.
     */
    @JvmField val connectLock = Mutex()
    @JvmField val thisDevice = MutableStateFlow<P2pDevice?>(null)
    @JvmField val p2pEnabled = MutableStateFlow(false)
    @JvmField var groupOwner: String? = null
    @JvmField val state = MutableStateFlow(TransferState.Idle)
    @JvmField val transferManager: Lazy<TransferManager> = inject()
    /** Starts the list handshake once the group is formed: the owner serves, the other side fetches. */
    @JvmField val connectionInfoListener = GroupConnectionListener(this)

    val device: MutableStateFlow<P2pDevice?>
        get() = thisDevice

    /** This device's Wi-Fi Direct name, as the other phone sees it. */
    val deviceName: Flow<String?> = thisDevice.map { it?.name }

    /** Follows the four P2P broadcasts (registered once, at the first start). */
    private var receiver: WifiDirectReceiver? = null

    private val scope = CoroutineScope(Dispatchers.Main)

    fun start() {
        if (channel == null) {
            // The channel is created once and kept for later starts; its callbacks run on the main
            // looper.
            channel = manager.initialize(context, context.mainLooper, null)
        }
        if (receiver == null) {
            val filter = IntentFilter()
            filter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
            filter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
            filter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
            filter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION)
            val r = WifiDirectReceiver()
            // From API 33 the receiver is registered as not exported, so other apps cannot send it
            // broadcasts. Registering on the application context keeps it registered beyond any
            // single screen.
            if (Build.VERSION.SDK_INT >= 33) {
                context.applicationContext.registerReceiver(r, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.applicationContext.registerReceiver(r, filter)
            }
            receiver = r
        }
    }

    /** Old phone: makes this device the owner of a group the new phone joins. */
    fun createGroup() {
        manager.createGroup(channel, GroupActionListener(0))
    }

    /** New phone: looks for the old phone's group (PEERS_CHANGED follows). */
    fun discoverPeers() {
        manager.discoverPeers(channel, GroupActionListener(1))
    }

    /** Removes the group, then marks the transfer Completed and calls back. */
    @JvmOverloads
    fun stop(callback: (() -> Unit)? = null) {
        // Runs on the main dispatcher. removeGroup suspends until the group-info listener resumes
        // it, so Completed and the callback come only after that.
        scope.launch {
            removeGroup()
            // Mutex.unlock throws when the mutex is not locked, hence the check; the lock is
            // released without an owner.
            if (connectLock.isLocked) connectLock.unlock()
            state.value = TransferState.Completed
            callback?.invoke()
        }
    }

    fun release() {
        // Clearing the target first makes PeerRequestTask return early, so no new connect takes
        // the lock while stop runs.
        setTarget(null)
        stop(null)
    }

    /** Whether the P2P broadcasts are followed (on while a transfer runs). */
    @JvmField var monitoring = false

    fun sendMonitorSwitch(callback: (() -> Unit)?, on: Boolean) {
        monitoring = on
        callback?.invoke()
    }

    fun setTarget(id: String?) {
        serverId.value = id
    }

    /** Stops a running send or receive and removes the group. */
    fun stopTransfer() {
        transferManager.value.stopTransfer()
        transferManager.value.closeConnection()
        stop(null)
    }

    fun updateStatus(status: TransferState?) {
        state.value = status ?: TransferState.Completed
    }

    private suspend fun removeGroup() {
        // With no channel there is no group to remove, and stop goes straight on.
        val channel = channel ?: return
        kotlin.coroutines.suspendCoroutine<Unit> { continuation ->
            manager.requestGroupInfo(channel, GroupRemovalListener(continuation, this))
        }
    }
}
