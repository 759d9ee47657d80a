package app.wifidirect;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import async.AppDispatchers;

import function.Callback;

public final class ConnectDeviceListener implements WifiP2pManager.ActionListener {
  public final Callback successCallback;
  public final TransferService wifiDirect;
  public final Callback failureCallback;

  public ConnectDeviceListener(Callback successCallback, TransferService wifiDirect, Callback failureCallback) {
    this.successCallback = successCallback;
    this.wifiDirect = wifiDirect;
    this.failureCallback = failureCallback;
  }

  @Override
  public void onSuccess() {
    // Follow-up work runs on the default dispatcher, so this callback returns at once.
    com.bumptech.glide.d_2.K(com.bumptech.glide.f.a(AppDispatchers.defaultDispatcher), null, null, new ConnectSuccessTask(this.wifiDirect, null), 3);
    this.successCallback.invoke();
    Log.e("WifiManager", "connectToDevice  onSuccess: ");
  }

  @Override
  public void onFailure(int reason) {
    TransferService service = wifiDirect;
    // The lock is released only if it is held, so unlocking a free lock is never tried.
    if (service.connectLock.isLocked()) {
      // Releasing the lock lets a later peer search try to connect again.
      service.connectLock.unlock(null);
    }

    failureCallback.invoke();
    String message = "connectToDevice  onFailure: " + reason;
    Log.e("WifiManager", message);
  }
}
