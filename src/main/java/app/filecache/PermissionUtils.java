/*
 * Entry points that ask for permissions through PermissionX, each behind an explanation popup,
 * plus a check of whether the full permission set is already held. Every request method shows a
 * popup, builds a PermissionX request on the activity, and passes the popup and the caller's
 * action to a callback that dismisses the popup when the result arrives. requestStoragePermission
 * is a single step. requestNearbyWifiPermission starts a chain through PermissionRequestCallback
 * that goes on to requestContactsPermission and then to storage, and it runs the action only if
 * every step is granted. Checks on SDK_INT against 33 choose between the media permissions and the
 * older external storage ones.
 */
package app.filecache;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import app.dialog.PermissionExplainDialogKt;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class PermissionUtils {

    /** Android 13 及以上需要的权限。 */
    public static final List PERMISSIONS_API33 = CollectionsKt.listOf(new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE", "android.permission.NEARBY_WIFI_DEVICES", "android.permission.ACCESS_NETWORK_STATE"});

    /** Android 13 以下需要的权限。 */
    public static final List PERMISSIONS_LEGACY = CollectionsKt.listOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});

    /**
     * Same as PERMISSIONS_API33 with CAMERA inserted after WRITE_CONTACTS, making ten entries.
     */
    public static final List PERMISSIONS_WITH_CAMERA_API33 = CollectionsKt.listOf(new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.CAMERA", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE", "android.permission.NEARBY_WIFI_DEVICES", "android.permission.ACCESS_NETWORK_STATE"});

    /**
     * Same as PERMISSIONS_LEGACY with CAMERA inserted after WRITE_CONTACTS, making ten entries.
     */
    public static final List PERMISSIONS_WITH_CAMERA_LEGACY = CollectionsKt.listOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.CAMERA", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});

    public static final List WRITE_STORAGE_PERMISSIONS = CollectionsKt.listOf("android.permission.WRITE_EXTERNAL_STORAGE");

    /**
     * The same three permissions that the API 33 storage branches request.
     */
    public static final List MEDIA_PERMISSIONS = CollectionsKt.listOf(new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"});

    /**
     * Checks every permission in the list for the running SDK, including contacts, Wi-Fi and
     * network state as well as storage. It returns false at the first one missing.
     */
    public static final boolean hasStoragePermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Example: an API 29 device with all nine legacy permissions granted returns true without
        // the all-files check. An API 31 device with the same grants still returns false unless
        // isExternalStorageManager is true.
        if (Build.VERSION.SDK_INT >= 33) {
            Iterator it = PERMISSIONS_API33.iterator();
            while (it.hasNext()) {
                if (!PermissionX.isGranted(context, (String) it.next())) {
                    return false;
                }
            }
        } else {
            Iterator it2 = PERMISSIONS_LEGACY.iterator();
            while (it2.hasNext()) {
                if (!PermissionX.isGranted(context, (String) it2.next())) {
                    return false;
                }
            }
        }
        // This check comes after the loop, so a missing runtime permission returns false first. On
        // API 30 and up, granting every listed permission is not enough on its own.
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return true;
    }

    /**
     * The second link of the chain. Type 3 makes the callback go on to the storage request on a
     * grant, so even when this method is called directly, the action runs only after storage is
     * granted as well.
     */
    public static final void requestContactsPermission(FragmentActivity fragmentActivity, Function0 onPermissionGranted) {
        QMUIBaseDialog positiveButtonListener = PermissionExplainDialogKt.createPermissionExplainDialog(fragmentActivity, "通讯录权限", "获取通讯录权限用于提供联系人传输服务");
        positiveButtonListener.show();
        PermissionBuilder request = PermissionX.init(fragmentActivity).permissions("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS");
        request.explainReasonCallback = new androidx.constraintlayout.core.state.PermissionDenialCallbacks(22);
        request.request(new PermissionRequestCallback(positiveButtonListener, fragmentActivity, onPermissionGranted, 3));
    }

    /**
     * A single-step request: the action runs once the storage group is granted, with nothing
     * chained after it. hasStoragePermission is not consulted, so the popup is shown even if the
     * permissions are already held.
     */
    public static final void requestStoragePermission(FragmentActivity fragmentActivity, Function0 actionCallback) {
        // This method throws on a null activity; the other two request methods have no such check.
        Intrinsics.checkNotNullParameter(fragmentActivity, "<this>");
        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and up it asks for the three media permissions, using type 3 for the
            // callback; older releases ask for external storage read and write, using type 4.
            QMUIBaseDialog positiveButtonListener = PermissionExplainDialogKt.createPermissionExplainDialog(fragmentActivity, "文件读写权限", "获取本地音频、图片和视频数据，用于文件传输等功能");
            positiveButtonListener.show();
            PermissionBuilder request = PermissionX.init(fragmentActivity).permissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
            request.explainReasonCallback = new androidx.constraintlayout.core.state.PermissionDenialCallbacks(11);
            request.request(new PermissionExplainCallback(positiveButtonListener, actionCallback, 3));
        } else {
            QMUIBaseDialog positiveButtonListener2 = PermissionExplainDialogKt.createPermissionExplainDialog(fragmentActivity, "文件读写权限", "获取读写权限是为了实现文件管理删除等功能");
            positiveButtonListener2.show();
            PermissionBuilder request2 = PermissionX.init(fragmentActivity).permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
            request2.explainReasonCallback = new androidx.constraintlayout.core.state.PermissionDenialCallbacks(12);
            request2.request(new PermissionExplainCallback(positiveButtonListener2, actionCallback, 4));
        }
    }

    /**
     * The first link of the chain. API 33 and up asks for Wi-Fi, network state and nearby devices
     * (type 1); older releases ask for Wi-Fi, network state and coarse and fine location (type 2).
     * Either way, a grant leads on to requestContactsPermission.
     */
    public static final void requestNearbyWifiPermission(FragmentActivity fragmentActivity, Function0 actionCallback) {
        if (Build.VERSION.SDK_INT >= 33) {
            QMUIBaseDialog positiveButtonListener = PermissionExplainDialogKt.createPermissionExplainDialog(fragmentActivity, "附近的设备权限", "获取附近的设备权限是为了用于建立传输连接，提供传输服务");
            positiveButtonListener.show();
            PermissionBuilder request = PermissionX.init(fragmentActivity).permissions("android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE", "android.permission.NEARBY_WIFI_DEVICES", "android.permission.ACCESS_NETWORK_STATE");
            request.explainReasonCallback = new androidx.constraintlayout.core.state.PermissionDenialCallbacks(18);
            request.request(new PermissionRequestCallback(positiveButtonListener, fragmentActivity, actionCallback, 1));
        } else {
            QMUIBaseDialog positiveButtonListener2 = PermissionExplainDialogKt.createPermissionExplainDialog(fragmentActivity, "手机地理位置权限", "获取手机地理位置权限是为了用于建立传输连接，提供传输服务");
            positiveButtonListener2.show();
            PermissionBuilder request2 = PermissionX.init(fragmentActivity).permissions("android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
            request2.explainReasonCallback = new androidx.constraintlayout.core.state.PermissionDenialCallbacks(19);
            request2.request(new PermissionRequestCallback(positiveButtonListener2, fragmentActivity, actionCallback, 2));
        }
    }
}
