/*
 * Finishes a PermissionX request: when the result arrives, it closes the explanation popup that
 * was shown for that request and then runs the caller's action, but only if every requested
 * permission was granted. The three-argument onResult drops the per-permission lists and passes
 * only the all-granted flag to the one-argument overload. That overload switches on type, but each
 * case, default included, does the same checks, the same dismissal and the same conditional call,
 * so type does not change the outcome. The popup is dismissed on denial as well as on success.
 */
package app.filecache;

import android.app.Dialog;

import kotlin.jvm.functions.Function0;
import com.permissionx.guolindev.callback.RequestCallback;

import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionExplainCallback implements RequestCallback {

    /** 调用来源的编号；每种来源在授权后都关闭说明弹窗并执行回调。 */
    public final int type;

    /**
     * A popup that the caller has already shown. It is typed as a plain Dialog because only
     * dismiss() is called on it.
     */
    public final Dialog permissionExplainPopup;

    /**
     * The caller's follow-up action. It is never invoked when the result is a denial, and the
     * caller gets no other signal of failure.
     */
    public final Function0 onPermissionGranted;

    /**
     * No null checks happen here. A null popup or action throws only later, inside onResult,
     * before anything is dismissed.
     */
    public PermissionExplainCallback(QMUIBaseDialog dialog, Function0 onPermissionGranted, int type) {
        this.type = type;
        this.permissionExplainPopup = dialog;
        this.onPermissionGranted = onPermissionGranted;
    }

    /**
     * A partial grant, where allGranted is false, is treated the same as a full denial.
     */
    @Override
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        onResult(allGranted);
    }

    /**
     * Unlike PermissionRequestCallback, the result is handled directly rather than posted, so the
     * action runs inside the library's callback.
     */
    public final void onResult(boolean granted) {
        switch (this.type) {
            // Example: type 3 from requestStoragePermission on API 33 with all three media
            // permissions granted dismisses the popup and invokes the action. If READ_MEDIA_VIDEO
            // is denied, the popup is dismissed and the action is skipped.
            case 0:
                Dialog permissionExplainPopup = this.permissionExplainPopup;
                Intrinsics.checkNotNullParameter(permissionExplainPopup, "$permissionExplainPopup");
                Function0 onPermissionGranted = this.onPermissionGranted;
                Intrinsics.checkNotNullParameter(onPermissionGranted, "$onPermissionGranted");
                // The dismiss call is made before the action, so any dialog the action opens is
                // not stacked on this popup.
                permissionExplainPopup.dismiss();
                if (granted) {
                    onPermissionGranted.invoke();
                    return;
                }
                return;
            case 1:
                Dialog permissionExplainPopup2 = this.permissionExplainPopup;
                Intrinsics.checkNotNullParameter(permissionExplainPopup2, "$permissionExplainPopup");
                Function0 onPermissionGranted2 = this.onPermissionGranted;
                Intrinsics.checkNotNullParameter(onPermissionGranted2, "$onPermissionGranted");
                permissionExplainPopup2.dismiss();
                if (granted) {
                    onPermissionGranted2.invoke();
                    return;
                }
                return;
            case 2:
                Dialog permissionExplainPopup3 = this.permissionExplainPopup;
                Intrinsics.checkNotNullParameter(permissionExplainPopup3, "$permissionExplainPopup");
                Function0 onPermissionGranted3 = this.onPermissionGranted;
                Intrinsics.checkNotNullParameter(onPermissionGranted3, "$onPermissionGranted");
                permissionExplainPopup3.dismiss();
                if (granted) {
                    onPermissionGranted3.invoke();
                    return;
                }
                return;
            case 3:
                Dialog permissionExplainPopup4 = this.permissionExplainPopup;
                Intrinsics.checkNotNullParameter(permissionExplainPopup4, "$permissionExplainPopup");
                Function0 onPermissionGranted4 = this.onPermissionGranted;
                Intrinsics.checkNotNullParameter(onPermissionGranted4, "$onPermissionGranted");
                permissionExplainPopup4.dismiss();
                if (granted) {
                    onPermissionGranted4.invoke();
                    return;
                }
                return;
            case 4:
                Dialog permissionExplainPopup5 = this.permissionExplainPopup;
                Intrinsics.checkNotNullParameter(permissionExplainPopup5, "$permissionExplainPopup");
                Function0 onPermissionGranted5 = this.onPermissionGranted;
                Intrinsics.checkNotNullParameter(onPermissionGranted5, "$onPermissionGranted");
                permissionExplainPopup5.dismiss();
                if (granted) {
                    onPermissionGranted5.invoke();
                    return;
                }
                return;
            case 5:
                Dialog permissionExplainPopup6 = this.permissionExplainPopup;
                Intrinsics.checkNotNullParameter(permissionExplainPopup6, "$permissionExplainPopup");
                Function0 onPermissionGranted6 = this.onPermissionGranted;
                Intrinsics.checkNotNullParameter(onPermissionGranted6, "$onPermissionGranted");
                permissionExplainPopup6.dismiss();
                if (granted) {
                    onPermissionGranted6.invoke();
                    return;
                }
                return;
            case 6:
                Dialog permissionExplainPopup7 = this.permissionExplainPopup;
                Intrinsics.checkNotNullParameter(permissionExplainPopup7, "$permissionExplainPopup");
                Function0 onPermissionGranted7 = this.onPermissionGranted;
                Intrinsics.checkNotNullParameter(onPermissionGranted7, "$onPermissionGranted");
                permissionExplainPopup7.dismiss();
                if (granted) {
                    onPermissionGranted7.invoke();
                    return;
                }
                return;
            case 7:
                Dialog permissionExplainPopup8 = this.permissionExplainPopup;
                Intrinsics.checkNotNullParameter(permissionExplainPopup8, "$permissionExplainPopup");
                Function0 onPermissionGranted8 = this.onPermissionGranted;
                Intrinsics.checkNotNullParameter(onPermissionGranted8, "$onPermissionGranted");
                permissionExplainPopup8.dismiss();
                if (granted) {
                    onPermissionGranted8.invoke();
                    return;
                }
                return;
            // Any type outside 0 to 7 lands here, for example the 8 that the contacts step passes
            // below API 33, and it gets the same steps as the numbered cases.
            default:
                Dialog permissionExplainPopup9 = this.permissionExplainPopup;
                Intrinsics.checkNotNullParameter(permissionExplainPopup9, "$permissionExplainPopup");
                Function0 onPermissionGranted9 = this.onPermissionGranted;
                Intrinsics.checkNotNullParameter(onPermissionGranted9, "$onPermissionGranted");
                permissionExplainPopup9.dismiss();
                if (granted) {
                    onPermissionGranted9.invoke();
                    return;
                }
                return;
        }
    }
}
