/*
 * Activity-result callback that ignores the returned result and checks the permission state
 * itself. Below API 30 it runs onGranted straight away, since isExternalStorageManager exists only
 * from API 30. From API 30 on it runs onGranted only when all-files access is granted, and
 * otherwise does nothing. Every kind takes this same path, and onGranted must be a Function0.
 */
package androidx.camera.camera2.interop;

import android.os.Build;
import android.os.Environment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function0;

/**
 * Result of the all-files-access settings screen (case 2: from the record fragment, case 3: from
 * the record list): the granted callback runs once the app manages external storage.
 */
public final class StorageAccessResult implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object onGranted;
    public final Object caller;

    public StorageAccessResult(int kind, Object onGranted, Object caller) {
        this.kind = kind;
        this.onGranted = onGranted;
        this.caller = caller;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (this.kind) {
            case 2:
            case 3:
            default:
                if (Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager()) {
                    ((Function0) this.onGranted).invoke();
                }
                return;
        }
    }
}
