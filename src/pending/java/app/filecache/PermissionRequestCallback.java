package app.filecache;

import android.app.Dialog;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import app.callback.ActionCallback;
import app.dialog.PermissionExplainDialogKt;
import app.permission.PermissionResultListener;
import app.permission.request.PermissionRequest;

import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

import o.j_2;

/**
 * One link in a chain of permission requests. Each grant starts the next request: type 0 goes on
 * to the Wi‑Fi/nearby permissions, types 1 and 2 go on to contacts, and any other type goes on to
 * storage. The chain ends in PermissionExplainCallback, which runs onPermissionGranted.
 */
public final class PermissionRequestCallback implements PermissionResultListener {

    /** 调用来源的编号，决定授权后接着申请哪一组权限。 */
    public final int type;

    public final Dialog permissionExplainPopup;

    public final FragmentActivity activity;

    public final ActionCallback onPermissionGranted;

    public PermissionRequestCallback(QMUIBaseDialog dialog, FragmentActivity fragmentActivity, ActionCallback onPermissionGranted, int type) {
        this.type = type;
        this.permissionExplainPopup = dialog;
        this.activity = fragmentActivity;
        this.onPermissionGranted = onPermissionGranted;
    }

    @Override
    public final void onResult(boolean granted) {
        switch (this.type) {
            case 0:
                Dialog permissionExplainPopup = this.permissionExplainPopup;
                j_2.p(permissionExplainPopup, "$permissionExplainPopup");
                FragmentActivity this_requestPermissionCameraByHuawei = this.activity;
                j_2.p(this_requestPermissionCameraByHuawei, "$this_requestPermissionCameraByHuawei");
                ActionCallback onPermissionGranted = this.onPermissionGranted;
                j_2.p(onPermissionGranted, "$onPermissionGranted");
                // The explanation dialog is closed before branching. A denial stops the chain
                // here, so onPermissionGranted is not reached.
                permissionExplainPopup.dismiss();
                if (granted) {
                    PermissionUtils.requestNearbyWifiPermission(this_requestPermissionCameraByHuawei, onPermissionGranted);
                    return;
                }
                return;
            case 1:
                Dialog permissionExplainPopup2 = this.permissionExplainPopup;
                j_2.p(permissionExplainPopup2, "$permissionExplainPopup");
                FragmentActivity this_requestPermissionWifiByHuawei = this.activity;
                j_2.p(this_requestPermissionWifiByHuawei, "$this_requestPermissionWifiByHuawei");
                ActionCallback onPermissionGranted2 = this.onPermissionGranted;
                j_2.p(onPermissionGranted2, "$onPermissionGranted");
                permissionExplainPopup2.dismiss();
                if (granted) {
                    PermissionUtils.requestContactsPermission(this_requestPermissionWifiByHuawei, onPermissionGranted2);
                    return;
                }
                return;
            case 2:
                Dialog permissionExplainPopup3 = this.permissionExplainPopup;
                j_2.p(permissionExplainPopup3, "$permissionExplainPopup");
                FragmentActivity this_requestPermissionWifiByHuawei2 = this.activity;
                j_2.p(this_requestPermissionWifiByHuawei2, "$this_requestPermissionWifiByHuawei");
                ActionCallback onPermissionGranted3 = this.onPermissionGranted;
                j_2.p(onPermissionGranted3, "$onPermissionGranted");
                permissionExplainPopup3.dismiss();
                if (granted) {
                    PermissionUtils.requestContactsPermission(this_requestPermissionWifiByHuawei2, onPermissionGranted3);
                    return;
                }
                return;
            default:
                Dialog permissionExplainPopup4 = this.permissionExplainPopup;
                j_2.p(permissionExplainPopup4, "$permissionExplainPopup");
                FragmentActivity this_requestPermissionCONTACTSByHuawei = this.activity;
                j_2.p(this_requestPermissionCONTACTSByHuawei, "$this_requestPermissionCONTACTSByHuawei");
                ActionCallback onPermissionGranted4 = this.onPermissionGranted;
                j_2.p(onPermissionGranted4, "$onPermissionGranted");
                permissionExplainPopup4.dismiss();
                if (granted) {
                    // 通讯录权限之后继续申请文件读写权限
                    if (Build.VERSION.SDK_INT >= 33) {
                        QMUIBaseDialog positiveButtonListener = PermissionExplainDialogKt.createPermissionExplainDialog(this_requestPermissionCONTACTSByHuawei, "文件读写权限", "获取本地音频、图片和视频数据，用于文件传输等功能");
                        // The explanation dialog is shown before the request, so it stays visible
                        // while the system prompt is up. The callback closes it.
                        positiveButtonListener.show();
                        PermissionRequest request = com.bumptech.glide.f.q(this_requestPermissionCONTACTSByHuawei).permissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
                        request.fallback = new androidx.constraintlayout.core.state.a_2(23);
                        request.request(new PermissionExplainCallback(positiveButtonListener, onPermissionGranted4, 7));
                        return;
                    } else {
                        QMUIBaseDialog positiveButtonListener2 = PermissionExplainDialogKt.createPermissionExplainDialog(this_requestPermissionCONTACTSByHuawei, "文件读写权限", "获取读写权限是为了实现文件传输等功能");
                        positiveButtonListener2.show();
                        PermissionRequest request2 = com.bumptech.glide.f.q(this_requestPermissionCONTACTSByHuawei).permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                        request2.fallback = new androidx.constraintlayout.core.state.a_2(24);
                        request2.request(new PermissionExplainCallback(positiveButtonListener2, onPermissionGranted4, 8));
                        return;
                    }
                }
                return;
        }
    }
}
