/*
 * Logs the result of a createGroup or discoverPeers request, with the wording chosen by mode.
 */
package app.wifidirect;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

public final class GroupActionListener implements WifiP2pManager.ActionListener {
  public final int mode;

  public GroupActionListener(int mode) {
    this.mode = mode;
  }

  @Override
  public void onSuccess() {
    int currentMode = this.mode;
    String message;
    // Mode 0 means createGroup; any other value, e.g. 1, is logged as discoverPeers.
    if (currentMode != 0) {
      message = "discoverPeers onSuccess: ";
    } else {
      message = "createGroup  onSuccess: ";
    }

    Log.e("WifiManager", message);
  }

  @Override
  public void onFailure(int reason) {
    int currentMode = this.mode;
    String message;
    // The failure reason code is appended as-is, e.g. reason 2 gives "discoverPeers onFailure: 2".
    if (currentMode != 0) {
      message = "discoverPeers onFailure: " + reason;
    } else {
      message = "createGroup onFailure: reason " + reason;
    }

    Log.e("WifiManager", message);
  }
}
