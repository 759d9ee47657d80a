/*
 * Routes Wi-Fi P2P system broadcasts to the TransferService resolved through Koin. A connection
 * change that reports a connected link requests connection info for the service's listener. A
 * device change overwrites thisDevice, a peer change launches PeerRequestTask on the IO
 * dispatcher, and a state change sets p2pEnabled. The service is resolved lazily on first use and
 * reused for later broadcasts.
 */
package app.wifidirect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import app.filecache.AppStorage;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.LazyThreadSafetyMode;

import com.zalvenor.kreplacement.p2p.P2pDevice;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.transfer2.KoinResolver;

public final class WifiDirectReceiver extends BroadcastReceiver implements KoinComponent {
  /**
   * SYNCHRONIZED guards initialization with a lock so that KoinResolver runs once; each use casts
   * the value to TransferService.
   */
  public final Lazy managerHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 0));

  @Override
  public void onReceive(Context context, Intent intent) {
    String actionMessage = intent.getAction();
    // An intent without an action is ignored.
    if (actionMessage != null) {
      // The case labels are String.hashCode values of the action names; each case rechecks with
      // equals because different strings can share a hash.
      switch(actionMessage.hashCode()) {
        case -1772632330:
          if (actionMessage.equals("android.net.wifi.p2p.CONNECTION_STATE_CHANGE")) {
            NetworkInfo networkInfo = (NetworkInfo)intent.getParcelableExtra("networkInfo");
            // A missing networkInfo extra, or a link that is not connected yet, skips the request,
            // so connection info is only queried once the P2P link is up.
            if (networkInfo != null && networkInfo.isConnected()) {
              TransferService transferService = (TransferService) this.managerHolder.getValue();
              WifiP2pManager manager = transferService.manager;
              WifiP2pManager.Channel channel = transferService.channel;
              manager.requestConnectionInfo(channel, transferService.connectionInfoListener);
            }
          }
          break;
        case -1566767901:
          if (actionMessage.equals("android.net.wifi.p2p.THIS_DEVICE_CHANGED")) {
            WifiP2pDevice wifiP2pDevice = (WifiP2pDevice) intent.getParcelableExtra("wifiP2pDevice");
            if (wifiP2pDevice != null) {
              String message = "WIFI_P2P_THIS_DEVICE_CHANGED_ACTION: " + wifiP2pDevice.deviceName + "  " + wifiP2pDevice.deviceAddress;
              Log.e("WifiDirectBroadcastReceiver", message);

              TransferService transferService = (TransferService) this.managerHolder.getValue();
              MutableStateFlow stateFlow = transferService.thisDevice;
              Object before;
              String deviceName;
              String deviceAddress;
              String status;
              // retry until the state is replaced atomically
              do {
                before = stateFlow.getValue();
                deviceName = wifiP2pDevice.deviceName;
                deviceAddress = wifiP2pDevice.deviceAddress;
                status = P2pDevice.statusText(wifiP2pDevice.status);
              } while (!stateFlow.compareAndSet(before, new P2pDevice(deviceName, deviceAddress, status)));
            }
          }
          break;
        case -1394739139:
          if (actionMessage.equals("android.net.wifi.p2p.PEERS_CHANGED")) {
            String message = AppStorage.rootDir;
            TransferService transferService = (TransferService) this.managerHolder.getValue();
            // Peer fetching runs in a new IO-dispatcher scope, so onReceive returns without
            // waiting for it.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PeerRequestTask(transferService, null));
          }
          break;
        case 1695662461:
          if (actionMessage.equals("android.net.wifi.p2p.STATE_CHANGED")) {
            // A missing extra yields -1, which is not 2, so p2pEnabled becomes false.
            int state = intent.getIntExtra("wifi_p2p_state", -1);
            // 2 is WifiP2pManager.WIFI_P2P_STATE_ENABLED
            if (state == 2) {
              String message = "Wifi P2P is enabled";
              Log.e("WifiDirectBroadcastReceiver", message);
              TransferService transferService = (TransferService) this.managerHolder.getValue();
              transferService.p2pEnabled.setValue(true);
            } else {
              TransferService transferService = (TransferService) this.managerHolder.getValue();
              transferService.p2pEnabled.setValue(false);
              String message = AppStorage.rootDir;
            }
          }
          break;
      }
    }
  }

  @Override
  public Koin getKoin() {
    // Returns the Koin instance from GlobalContext; get() requires Koin to have been started.
    return GlobalContext.INSTANCE.get();
  }
}
