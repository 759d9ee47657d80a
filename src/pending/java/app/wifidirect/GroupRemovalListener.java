package app.wifidirect;

import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;

import async.SuspendHandle;
import async.SuspendHandleImpl;

import base.VoidResult;

public final class GroupRemovalListener implements WifiP2pManager.GroupInfoListener {
  public final SuspendHandle continuation;
  public final TransferService wifiDirect;

  public GroupRemovalListener(SuspendHandleImpl continuation, TransferService wifiDirect) {
    this.continuation = continuation;
    this.wifiDirect = wifiDirect;
  }

  @Override
  public void onGroupInfoAvailable(WifiP2pGroup group) {
    // With no group, there is nothing to remove, so the caller resumes at once.
    if (group == null) {
      continuation.resumeWith(VoidResult.INSTANCE);
    } else {
      WifiP2pManager manager = this.wifiDirect.manager;
      WifiP2pManager.Channel channel = this.wifiDirect.channel;
      // Mode 1 resumes the same continuation once removeGroup completes, whether it succeeds or
      // fails.
      manager.removeGroup(channel, new ResumeActionListener(continuation, 1));
    }
  }
}
