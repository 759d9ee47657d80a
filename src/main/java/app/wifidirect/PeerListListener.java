/*
 * Handles a peer list update. It logs every peer, picks the first group owner whose name equals
 * TransferService.serverId, and asks WifiP2pManager to connect to it with push-button setup.
 * Results go to a ConnectDeviceListener that carries the static SendSession callbacks. connectLock
 * is released here when no match is found or connect throws; once a connect has started,
 * ConnectDeviceListener releases the lock on failure.
 */
package app.wifidirect;

import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import java.util.Iterator;

import kotlinx.coroutines.sync.Mutex;

import kotlin.text.StringsKt;

public final class PeerListListener implements WifiP2pManager.PeerListListener {
  public final TransferService wifiDirect;

  public PeerListListener(TransferService wifiDirect) {
    this.wifiDirect = wifiDirect;
  }

  @Override
  public void onPeersAvailable(WifiP2pDeviceList deviceList) {
    Iterable devices = deviceList.getDeviceList();
    Iterator iterator = devices.iterator();

    while(iterator.hasNext()) {
      Object element = iterator.next();
      WifiP2pDevice it = (WifiP2pDevice)element;
      String name = it.deviceName;
      boolean groupOwner = it.isGroupOwner();
      String message = "searchDeviceList: " + name + "  " + groupOwner;
      Log.e("WifiManager", message);
    }

    Log.e("WifiManager", "服务端id: " + this.wifiDirect.serverId.getValue());

    // A fresh iterator is needed because the logging loop above exhausted the first one.
    devices = deviceList.getDeviceList();
    iterator = devices.iterator();

    // first group owner whose name matches the server id
    Object found;
    while(true) {
      if (iterator.hasNext()) {
        Object element = iterator.next();
        WifiP2pDevice candidate = (WifiP2pDevice)element;
        if (candidate.isGroupOwner()) {
          String candidateName = candidate.deviceName;
          // Case-sensitive match against the server id's string form. With serverId 1234, only a
          // group owner named exactly "1234" is chosen, and a non-owner with that name is skipped.
          // A null id compares as "null".
          if (StringsKt.equals(candidateName, String.valueOf(this.wifiDirect.serverId.getValue()), false)) {
            found = element;
            break;
          }
        }
      } else {
        found = null;
        break;
      }
    }

    WifiP2pDevice device = (WifiP2pDevice)found;
    Mutex connectLock = this.wifiDirect.connectLock;
    // Without a match no connect starts, so the lock is released here.
    if (device == null) {
      connectLock.unlock(null);
    } else {
      String deviceAddress = device.deviceAddress;
      SendSession successCallback = SendSession.successCallback;
      SendSession failureCallback = SendSession.failureCallback;

      WifiP2pConfig config = new WifiP2pConfig();
      config.deviceAddress = deviceAddress;
      config.wps.setup = 0; // WpsInfo.PBC

      try {
        WifiP2pManager.Channel channel = this.wifiDirect.channel;
        WifiP2pManager manager = this.wifiDirect.manager;
        manager.connect(channel, config, new ConnectDeviceListener(successCallback, this.wifiDirect, failureCallback));
      } catch (Exception e) {
        String message = "connectToDevice  onFailure: " + e;
        Log.e("WifiManager", message);

        if (connectLock.isLocked()) {
          connectLock.unlock(null);
        }
      }
    }
  }
}
