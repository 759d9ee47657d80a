/*
 * A two-mode Function0 used as the connect callbacks. Mode 0 logs; any other mode looks up the
 * TransferManager from Koin at call time and posts -1 to activeCount.
 */
package app.wifidirect;

import android.util.Log;

import app.transfer.TransferManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.java.KoinJavaComponent;

/**
 * The two callbacks of a connect request to the old phone (PeerListListener): success only logs (the
 * connection broadcast carries on), failure marks the list fetch failed (-1) so the scan screen
 * says so and scans again.
 */
public final class SendSession implements Function0<Unit> {
  public static final SendSession successCallback = new SendSession(0);
  public static final SendSession failureCallback = new SendSession(1);

  public final int mode;

  public SendSession(int mode) {
    this.mode = mode;
  }

  @Override
  public Unit invoke() {
    if (mode == 0) {
      Log.e("WifiManager", "connect requested");
    } else {
      TransferManager manager = KoinJavaComponent.get(TransferManager.class);
      // postValue may be called from any thread, and observers get the value on the main thread.
      manager.activeCount.postValue(-1);
    }
    return Unit.INSTANCE;
  }
}
