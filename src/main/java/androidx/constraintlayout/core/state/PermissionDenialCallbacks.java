/*
 * PermissionX calls onExplainReason for permissions that can still be asked again, and
 * onForwardToSettings for those denied for good. Each hands PermissionX the denied list with a
 * message, a confirm label and a cancel label, and PermissionX drives the dialog from there. kind
 * is stored, but neither method reads it.
 */
package androidx.constraintlayout.core.state;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * The permission requests' denial callbacks (one case per request in the first build; every
 * case does the same): a denied permission that needs a reason gets PermissionX's reason dialog,
 * one denied for good gets the dialog that leads to the app's settings page.
 */
public final class PermissionDenialCallbacks implements ExplainReasonCallback, ForwardToSettingsCallback {
    public final int kind;

    public PermissionDenialCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onExplainReason(ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, "需要以下权限才能继续使用该功能", "确定", "取消");
    }

    @Override
    public final void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, "请在设置中手动开启以下权限", "去设置", "取消");
    }
}
