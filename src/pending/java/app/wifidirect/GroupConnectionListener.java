package app.wifidirect;

import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.widget.Toast;

import app.transfer.ReceiveListCoroutine;
import app.transfer.ReceiverServerJob;
import app.transfer.TransferManager;

import async.AppDispatchers;
import async.JobHandle;

import base.LazyValue;

import java.net.InetAddress;

import scheduling.IoScheduler;

public final class GroupConnectionListener implements WifiP2pManager.ConnectionInfoListener {
  public final TransferService wifiDirect;

  public GroupConnectionListener(TransferService wifiDirect) {
    this.wifiDirect = wifiDirect;
  }

  @Override
  public final void onConnectionInfoAvailable(final WifiP2pInfo info) {
    try {
      InetAddress groupOwnerAddress = info.groupOwnerAddress;
      // With no group owner address, no role can be chosen, so nothing starts.
      if (groupOwnerAddress == null) {
        return;
      }

      // 检查是否连接到了组
      boolean groupFormed = info.groupFormed;
      LazyValue transferManagerLazy = wifiDirect.transferManager;

      try {
        // Only the group owner starts the server; a client records the owner's address and starts
        // both a receiver job and a list receiver pointed at it.
        if (groupFormed && info.isGroupOwner) {
          // 我是群主，启动服务器
          ((TransferManager) transferManagerLazy.getValue()).startServer();
        } else if (groupFormed) {
          // 我是客户端，连接到群主
          wifiDirect.groupOwner = groupOwnerAddress.getHostAddress();
          TransferManager serverManager = (TransferManager) transferManagerLazy.getValue();
          // Any earlier server job is cancelled first so that only one runs at a time.
          JobHandle serverJob = serverManager.serverJob;
          if (serverJob != null) {
            serverJob.cancel(null);
          }
          serverManager.serverActive = true;
          IoScheduler ioDispatcher = AppDispatchers.ioDispatcher;
          // The job handle is kept so the next connection can cancel it.
          serverManager.serverJob = com.bumptech.glide.d_2.K(com.bumptech.glide.f.a(ioDispatcher), null, null, new ReceiverServerJob(serverManager, null), 3); // 启动serverJob
          TransferManager clientManager = (TransferManager) transferManagerLazy.getValue();
          com.bumptech.glide.d_2.K(com.bumptech.glide.f.a(ioDispatcher), null, null, new ReceiveListCoroutine(clientManager, wifiDirect.groupOwner, null), 3); // 启动客户端
        }
      } catch (Exception e) {
        // Any failure while starting the role shows the same "pairing failed" toast.
        Toast.makeText(wifiDirect.context, "配对失败", 0).show();
        e.printStackTrace();
      }
    } catch (Exception e) {
      Toast.makeText(wifiDirect.context, "配对失败", 0).show();
      e.printStackTrace();
    }
  }
}
