/*
 * Acts on Wi-Fi P2P connection info once a group exists. The group owner starts the
 * TransferManager server. A client records the owner's address in TransferService.groupOwner,
 * restarts the receiver job and launches ReceiveListCoroutine against that address. Both paths use
 * the one TransferManager held by the service's Lazy, and any exception shows a short toast
 * instead of propagating.
 */
package app.wifidirect;

import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.widget.Toast;

import app.transfer.ReceiveListCoroutine;
import app.transfer.ReceiverServerJob;
import app.transfer.TransferManager;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.net.InetAddress;

public final class GroupConnectionListener implements WifiP2pManager.ConnectionInfoListener {
  public final TransferService wifiDirect;

  public GroupConnectionListener(TransferService wifiDirect) {
    this.wifiDirect = wifiDirect;
  }

  @Override
  public final void onConnectionInfoAvailable(final WifiP2pInfo info) {
    try {
      InetAddress groupOwnerAddress = info.groupOwnerAddress;
      // Without an owner address neither role can be set up, so nothing is started.
      if (groupOwnerAddress == null) {
        return;
      }

      // 检查是否连接到了组
      boolean groupFormed = info.groupFormed;
      Lazy transferManagerLazy = wifiDirect.transferManager;

      // When groupFormed is false neither branch runs, so the call ends without starting anything.
      try {
        if (groupFormed && info.isGroupOwner) {
          // 我是群主，启动服务器
          ((TransferManager) transferManagerLazy.getValue()).startServer();
        } else if (groupFormed) {
          // 我是客户端，连接到群主
          wifiDirect.groupOwner = groupOwnerAddress.getHostAddress();
          TransferManager serverManager = (TransferManager) transferManagerLazy.getValue();
          Job serverJob = serverManager.serverJob;
          // Cancels the previous receiver job so that only the newly launched one is kept in
          // serverJob.
          if (serverJob != null) {
            serverJob.cancel(null);
          }
          // serverActive is set to true before the new job is launched.
          serverManager.serverActive = true;
          serverManager.serverJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverServerJob(serverManager, null)); // 启动serverJob
          TransferManager clientManager = (TransferManager) transferManagerLazy.getValue();
          BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiveListCoroutine(clientManager, wifiDirect.groupOwner, null)); // 启动客户端
        }
      } catch (Exception e) {
        Toast.makeText(wifiDirect.context, "配对失败", 0).show();
        e.printStackTrace();
      }
    } catch (Exception e) {
      Toast.makeText(wifiDirect.context, "配对失败", 0).show();
      e.printStackTrace();
    }
  }
}
