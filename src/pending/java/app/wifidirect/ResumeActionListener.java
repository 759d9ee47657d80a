package app.wifidirect;

import android.net.wifi.p2p.WifiP2pManager;

import app.filecache.AppStorage;

import async.SuspendHandle;

import base.VoidResult;

public final class ResumeActionListener implements WifiP2pManager.ActionListener {
  public final int mode;
  public final SuspendHandle continuation;

  public ResumeActionListener(SuspendHandle continuation, int mode) {
    this.mode = mode;
    this.continuation = continuation;
  }

  @Override
  public final void onSuccess() {
    SuspendHandle callback = this.continuation;
    // Both modes act the same way, and the caller always resumes, whether the action succeeds or
    // fails.
    switch (this.mode) {
      case 0: {
        String rootDir = AppStorage.rootDir;
        callback.resumeWith(VoidResult.INSTANCE);
        return;
      }
      default: {
        String rootDir = AppStorage.rootDir;
        callback.resumeWith(VoidResult.INSTANCE);
        return;
      }
    }
  }

  @Override
  public final void onFailure(int reasonCode) {
    // A failure is not passed on: the continuation resumes normally, so the caller cannot tell a
    // failed action from a successful one.
    SuspendHandle callback = this.continuation;
    switch (this.mode) {
      case 0: {
        String rootDir = AppStorage.rootDir;
        callback.resumeWith(VoidResult.INSTANCE);
        return;
      }
      default: {
        String rootDir = AppStorage.rootDir;
        callback.resumeWith(VoidResult.INSTANCE);
        return;
      }
    }
  }
}
