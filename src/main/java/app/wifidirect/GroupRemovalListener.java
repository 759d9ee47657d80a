/*
 * Removes the current Wi-Fi P2P group, if any, then resumes a suspended coroutine. With no group
 * it resumes at once. Otherwise removeGroup is called with a ResumeActionListener in mode 1, which
 * resumes the coroutine whether the removal succeeds or fails.
 */
package app.wifidirect;

import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class GroupRemovalListener implements WifiP2pManager.GroupInfoListener {
  public final Continuation continuation;
  public final TransferService wifiDirect;

  public GroupRemovalListener(Continuation continuation, TransferService wifiDirect) {
    this.continuation = continuation;
    this.wifiDirect = wifiDirect;
  }

  @Override
  public void onGroupInfoAvailable(WifiP2pGroup group) {
    if (group == null) {
      continuation.resumeWith(Unit.INSTANCE);
    } else {
      WifiP2pManager manager = this.wifiDirect.manager;
      WifiP2pManager.Channel channel = this.wifiDirect.channel;
      manager.removeGroup(channel, new ResumeActionListener(continuation, 1));
    }
  }
}
