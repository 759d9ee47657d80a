/*
 * Links one step of a chained permission flow to the next. After PermissionX reports on one
 * permission group, it closes that group's explanation popup and, on success, starts the next
 * group's request on the same activity, passing the caller's final action along. The chain built
 * in PermissionUtils goes from nearby devices or location (types 1 and 2), to contacts (type 3,
 * handled by default), to storage through PermissionExplainCallback, and only that last callback
 * runs the action. A denial at any step closes the popup and ends the chain, so the action never
 * runs.
 */
package app.filecache;

import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import app.dialog.PermissionExplainDialogKt;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequestCallback implements RequestCallback {

    /** 调用来源的编号，决定授权后接着申请哪一组权限。 */
    public final int type;

    /**
     * The popup shown by the step that created this callback. It is dismissed on every outcome.
     */
    public final Dialog permissionExplainPopup;

    /**
     * The activity each following request is started on, kept until the posted result has run.
     */
    public final FragmentActivity activity;

    /**
     * This class never invokes the action itself; it only hands it to the next step.
     */
    public final Function0 onPermissionGranted;

    /**
     * No null checks happen here. onResult checks all three fields, and throws on a null one,
     * before using them.
     */
    public PermissionRequestCallback(QMUIBaseDialog dialog, FragmentActivity fragmentActivity, Function0 onPermissionGranted, int type) {
        this.type = type;
        this.permissionExplainPopup = dialog;
        this.activity = fragmentActivity;
        this.onPermissionGranted = onPermissionGranted;
    }

    @Override
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // PermissionX removes its request fragment as soon as this callback returns, and a request
        // started inside the callback would go with it: the next link starts right after.
        new Handler(Looper.getMainLooper()).post(() -> onResult(allGranted));
    }

    /**
     * Each branch checks the fields, dismisses the popup and, if granted, starts exactly one next
     * request.
     */
    public final void onResult(boolean granted) {
        switch (this.type) {
            // Type 0 goes to the nearby-devices or location step, which then leads on to contacts.
            case 0:
                Dialog permissionExplainPopup = this.permissionExplainPopup;
                Intrinsics.checkNotNullParameter(permissionExplainPopup, "$permissionExplainPopup");
                FragmentActivity this_requestPermissionCameraByHuawei = this.activity;
                Intrinsics.checkNotNullParameter(this_requestPermissionCameraByHuawei, "$this_requestPermissionCameraByHuawei");
                Function0 onPermissionGranted = this.onPermissionGranted;
                Intrinsics.checkNotNullParameter(onPermissionGranted, "$onPermissionGranted");
                permissionExplainPopup.dismiss();
                if (granted) {
                    PermissionUtils.requestNearbyWifiPermission(this_requestPermissionCameraByHuawei, onPermissionGranted);
                    return;
                }
                return;
            // Type 1 (nearby devices, API 33 and up) and type 2 (location, older releases) both
            // lead on to contacts, so these two branches do the same thing.
            case 1:
                Dialog permissionExplainPopup2 = this.permissionExplainPopup;
                Intrinsics.checkNotNullParameter(permissionExplainPopup2, "$permissionExplainPopup");
                FragmentActivity this_requestPermissionWifiByHuawei = this.activity;
                Intrinsics.checkNotNullParameter(this_requestPermissionWifiByHuawei, "$this_requestPermissionWifiByHuawei");
                Function0 onPermissionGranted2 = this.onPermissionGranted;
                Intrinsics.checkNotNullParameter(onPermissionGranted2, "$onPermissionGranted");
                permissionExplainPopup2.dismiss();
                if (granted) {
                    PermissionUtils.requestContactsPermission(this_requestPermissionWifiByHuawei, onPermissionGranted2);
                    return;
                }
                return;
            case 2:
                Dialog permissionExplainPopup3 = this.permissionExplainPopup;
                Intrinsics.checkNotNullParameter(permissionExplainPopup3, "$permissionExplainPopup");
                FragmentActivity this_requestPermissionWifiByHuawei2 = this.activity;
                Intrinsics.checkNotNullParameter(this_requestPermissionWifiByHuawei2, "$this_requestPermissionWifiByHuawei");
                Function0 onPermissionGranted3 = this.onPermissionGranted;
                Intrinsics.checkNotNullParameter(onPermissionGranted3, "$onPermissionGranted");
                permissionExplainPopup3.dismiss();
                if (granted) {
                    PermissionUtils.requestContactsPermission(this_requestPermissionWifiByHuawei2, onPermissionGranted3);
                    return;
                }
                return;
            // Reached with type 3 from requestContactsPermission, or with any other unlisted type.
            // This is the last link: it requests storage and hands the action to
            // PermissionExplainCallback, so the action runs only once storage is granted too.
            default:
                Dialog permissionExplainPopup4 = this.permissionExplainPopup;
                Intrinsics.checkNotNullParameter(permissionExplainPopup4, "$permissionExplainPopup");
                FragmentActivity this_requestPermissionCONTACTSByHuawei = this.activity;
                Intrinsics.checkNotNullParameter(this_requestPermissionCONTACTSByHuawei, "$this_requestPermissionCONTACTSByHuawei");
                Function0 onPermissionGranted4 = this.onPermissionGranted;
                Intrinsics.checkNotNullParameter(onPermissionGranted4, "$onPermissionGranted");
                permissionExplainPopup4.dismiss();
                if (granted) {
                    // 通讯录权限之后继续申请文件读写权限
                    if (Build.VERSION.SDK_INT >= 33) {
                        // Example: on API 34, once contacts is granted, this shows the file
                        // explanation, asks for the three READ_MEDIA permissions, and gives type 7
                        // to the final callback.
                        QMUIBaseDialog positiveButtonListener = PermissionExplainDialogKt.createPermissionExplainDialog(this_requestPermissionCONTACTSByHuawei, "文件读写权限", "获取本地音频、图片和视频数据，用于文件传输等功能");
                        positiveButtonListener.show();
                        PermissionBuilder request = PermissionX.init(this_requestPermissionCONTACTSByHuawei).permissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
                        // The callback is set on the builder before request() starts the request.
                        request.explainReasonCallback = new androidx.constraintlayout.core.state.PermissionDenialCallbacks(23);
                        request.request(new PermissionExplainCallback(positiveButtonListener, onPermissionGranted4, 7));
                        return;
                    } else {
                        // Below API 33 the external storage read and write pair is requested
                        // instead, and the final callback gets type 8.
                        QMUIBaseDialog positiveButtonListener2 = PermissionExplainDialogKt.createPermissionExplainDialog(this_requestPermissionCONTACTSByHuawei, "文件读写权限", "获取读写权限是为了实现文件传输等功能");
                        positiveButtonListener2.show();
                        PermissionBuilder request2 = PermissionX.init(this_requestPermissionCONTACTSByHuawei).permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                        request2.explainReasonCallback = new androidx.constraintlayout.core.state.PermissionDenialCallbacks(24);
                        request2.request(new PermissionExplainCallback(positiveButtonListener2, onPermissionGranted4, 8));
                        return;
                    }
                }
                return;
        }
    }
}
