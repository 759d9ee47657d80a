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
public final class e_2 implements ActivityResultCallback<ActivityResult> {
    public final int a;
    public final Object b;
    public final Object c;

    public e_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (this.a) {
            case 2:
            case 3:
            default:
                if (Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager()) {
                    ((Function0) this.b).invoke();
                }
                return;
        }
    }
}
