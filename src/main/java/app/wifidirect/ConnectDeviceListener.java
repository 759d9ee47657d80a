/*
 * Reports the outcome of a Wi-Fi P2P connect request back to TransferService and to the caller. On
 * success it launches ConnectSuccessTask in a new Default-dispatcher scope and fires the success
 * callback. On failure it releases the service's connectLock if held and fires the failure
 * callback.
 */
package app.wifidirect;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function0;

public final class ConnectDeviceListener implements WifiP2pManager.ActionListener {
  public final Function0 successCallback;
  public final TransferService wifiDirect;
  public final Function0 failureCallback;

  public ConnectDeviceListener(Function0 successCallback, TransferService wifiDirect, Function0 failureCallback) {
    this.successCallback = successCallback;
    this.wifiDirect = wifiDirect;
    this.failureCallback = failureCallback;
  }

  @Override
  public void onSuccess() {
    // launch returns at once, so the success callback below runs without waiting for
    // ConnectSuccessTask.
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectSuccessTask(this.wifiDirect, null));
    this.successCallback.invoke();
    Log.e("WifiManager", "connectToDevice  onSuccess: ");
  }

  @Override
  public void onFailure(int reason) {
    TransferService service = wifiDirect;
    // Unlocking a kotlinx Mutex that is not locked throws IllegalStateException, hence the check.
    if (service.connectLock.isLocked()) {
      service.connectLock.unlock(null);
    }

    failureCallback.invoke();
    String message = "connectToDevice  onFailure: " + reason;
    Log.e("WifiManager", message);
  }
}
