package app.filecache;

import android.app.Dialog;

import app.callback.ActionCallback;
import app.permission.PermissionResultListener;

import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

import o.j_2;

/**
 * Final step of a permission chain. When the result arrives, it closes the explanation dialog and
 * runs the callback only if the permissions were granted.
 */
public final class PermissionExplainCallback implements PermissionResultListener {

    /** 调用来源的编号；每种来源在授权后都关闭说明弹窗并执行回调。 */
    public final int type;

    public final Dialog permissionExplainPopup;

    public final ActionCallback onPermissionGranted;

    public PermissionExplainCallback(QMUIBaseDialog dialog, ActionCallback onPermissionGranted, int type) {
        this.type = type;
        this.permissionExplainPopup = dialog;
        this.onPermissionGranted = onPermissionGranted;
    }

    /**
     * Every branch does the same thing. Any type outside 0–7, for example the 8 passed for legacy
     * storage, falls through to the default branch with identical behaviour.
     */
    @Override
    public final void onResult(boolean granted) {
        switch (this.type) {
            case 0:
                Dialog permissionExplainPopup = this.permissionExplainPopup;
                // These checks fail fast, naming the captured field, if the dialog or the callback
                // is null.
                j_2.p(permissionExplainPopup, "$permissionExplainPopup");
                ActionCallback onPermissionGranted = this.onPermissionGranted;
                j_2.p(onPermissionGranted, "$onPermissionGranted");
                // The dialog is closed whatever the outcome. A denial just returns, and the
                // callback is never invoked.
                permissionExplainPopup.dismiss();
                if (granted) {
                    onPermissionGranted.invoke();
                    return;
                }
                return;
            case 1:
                Dialog permissionExplainPopup2 = this.permissionExplainPopup;
                j_2.p(permissionExplainPopup2, "$permissionExplainPopup");
                ActionCallback onPermissionGranted2 = this.onPermissionGranted;
                j_2.p(onPermissionGranted2, "$onPermissionGranted");
                permissionExplainPopup2.dismiss();
                if (granted) {
                    onPermissionGranted2.invoke();
                    return;
                }
                return;
            case 2:
                Dialog permissionExplainPopup3 = this.permissionExplainPopup;
                j_2.p(permissionExplainPopup3, "$permissionExplainPopup");
                ActionCallback onPermissionGranted3 = this.onPermissionGranted;
                j_2.p(onPermissionGranted3, "$onPermissionGranted");
                permissionExplainPopup3.dismiss();
                if (granted) {
                    onPermissionGranted3.invoke();
                    return;
                }
                return;
            case 3:
                Dialog permissionExplainPopup4 = this.permissionExplainPopup;
                j_2.p(permissionExplainPopup4, "$permissionExplainPopup");
                ActionCallback onPermissionGranted4 = this.onPermissionGranted;
                j_2.p(onPermissionGranted4, "$onPermissionGranted");
                permissionExplainPopup4.dismiss();
                if (granted) {
                    onPermissionGranted4.invoke();
                    return;
                }
                return;
            case 4:
                Dialog permissionExplainPopup5 = this.permissionExplainPopup;
                j_2.p(permissionExplainPopup5, "$permissionExplainPopup");
                ActionCallback onPermissionGranted5 = this.onPermissionGranted;
                j_2.p(onPermissionGranted5, "$onPermissionGranted");
                permissionExplainPopup5.dismiss();
                if (granted) {
                    onPermissionGranted5.invoke();
                    return;
                }
                return;
            case 5:
                Dialog permissionExplainPopup6 = this.permissionExplainPopup;
                j_2.p(permissionExplainPopup6, "$permissionExplainPopup");
                ActionCallback onPermissionGranted6 = this.onPermissionGranted;
                j_2.p(onPermissionGranted6, "$onPermissionGranted");
                permissionExplainPopup6.dismiss();
                if (granted) {
                    onPermissionGranted6.invoke();
                    return;
                }
                return;
            case 6:
                Dialog permissionExplainPopup7 = this.permissionExplainPopup;
                j_2.p(permissionExplainPopup7, "$permissionExplainPopup");
                ActionCallback onPermissionGranted7 = this.onPermissionGranted;
                j_2.p(onPermissionGranted7, "$onPermissionGranted");
                permissionExplainPopup7.dismiss();
                if (granted) {
                    onPermissionGranted7.invoke();
                    return;
                }
                return;
            case 7:
                Dialog permissionExplainPopup8 = this.permissionExplainPopup;
                j_2.p(permissionExplainPopup8, "$permissionExplainPopup");
                ActionCallback onPermissionGranted8 = this.onPermissionGranted;
                j_2.p(onPermissionGranted8, "$onPermissionGranted");
                permissionExplainPopup8.dismiss();
                if (granted) {
                    onPermissionGranted8.invoke();
                    return;
                }
                return;
            default:
                Dialog permissionExplainPopup9 = this.permissionExplainPopup;
                j_2.p(permissionExplainPopup9, "$permissionExplainPopup");
                ActionCallback onPermissionGranted9 = this.onPermissionGranted;
                j_2.p(onPermissionGranted9, "$onPermissionGranted");
                permissionExplainPopup9.dismiss();
                if (granted) {
                    onPermissionGranted9.invoke();
                    return;
                }
                return;
        }
    }
}
