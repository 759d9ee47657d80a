/*
 * Decides whether the app holds the storage access it needs, choosing the permission list by
 * Android API level and checking each entry through PermissionX. The lists are fixed shared
 * constants. hasStoragePermission reads the media or legacy list without changing it.
 */
package app.thumbnail;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.permissionx.guolindev.PermissionX;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

public abstract class StoragePermissions {

    /**
     * Checked together on API 33 and above, where one missing entry is enough to fail.
     */
    public static final List MEDIA_PERMISSIONS = CollectionsKt.listOf(new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"});
    public static final List ALL_FILES_PERMISSIONS = CollectionsKt.listOf("android.permission.MANAGE_EXTERNAL_STORAGE");
    public static final List LEGACY_STORAGE_PERMISSIONS = CollectionsKt.listOf("android.permission.WRITE_EXTERNAL_STORAGE");

    /**
     * On API 33+ every media permission must be granted, and below that the legacy write permission
     * must. On API 30+ all-files access is also required.
     */
    public static final boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            Iterator iterator = MEDIA_PERMISSIONS.iterator();
            while (iterator.hasNext()) {
                // Returns false at the first permission not granted, so the remaining ones are not
                // checked.
                if (!PermissionX.isGranted(context, (String) iterator.next())) {
                    return false;
                }
            }
        } else {
            Iterator iterator = LEGACY_STORAGE_PERMISSIONS.iterator();
            while (iterator.hasNext()) {
                // Same early exit as above, applied to the single legacy write permission.
                if (!PermissionX.isGranted(context, (String) iterator.next())) {
                    return false;
                }
            }
        }
        // Reached only when the list check passed. On API 31 with write permission granted, the
        // result is whatever isExternalStorageManager returns. On API 29 the method returns true.
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return true;
    }

}
