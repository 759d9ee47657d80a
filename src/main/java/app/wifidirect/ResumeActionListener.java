/*
 * Resumes a suspended coroutine with Unit when a WifiP2pManager action finishes. Every mode
 * resumes the same way, and so do success and failure. The waiting caller therefore continues
 * regardless of outcome and cannot tell the two apart; reasonCode is not used.
 */
package app.wifidirect;

import android.net.wifi.p2p.WifiP2pManager;

import app.filecache.AppStorage;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class ResumeActionListener implements WifiP2pManager.ActionListener {
  public final int mode;
  public final Continuation continuation;

  public ResumeActionListener(Continuation continuation, int mode) {
    this.mode = mode;
    this.continuation = continuation;
  }

  @Override
  public final void onSuccess() {
    Continuation callback = this.continuation;
    // Both cases run the same steps, so mode 0 and mode 1 (the value GroupRemovalListener passes)
    // behave identically.
    switch (this.mode) {
      case 0: {
        String rootDir = AppStorage.rootDir;
        callback.resumeWith(Unit.INSTANCE);
        return;
      }
      default: {
        String rootDir = AppStorage.rootDir;
        callback.resumeWith(Unit.INSTANCE);
        return;
      }
    }
  }

  @Override
  public final void onFailure(int reasonCode) {
    Continuation callback = this.continuation;
    switch (this.mode) {
      case 0: {
        String rootDir = AppStorage.rootDir;
        callback.resumeWith(Unit.INSTANCE);
        return;
      }
      default: {
        String rootDir = AppStorage.rootDir;
        callback.resumeWith(Unit.INSTANCE);
        return;
      }
    }
  }
}
