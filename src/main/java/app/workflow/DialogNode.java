/*
 * Shows one modal dialog as a step of a FlowContext sequence. Mode 0 shows a privacy dialog while
 * the privacy-agreement flag in AdLocalCache is unset; any other mode shows a VIP dialog once and
 * then records that it was shown. FlowContext.next checks isReady and then calls execute. Execute
 * hands a FlowContinuation, which wraps this node and the context, to the dialog's button
 * handlers, so the flow moves on only after the user acts. If the activity is finishing or
 * destroyed, execute advances the flow at once through skipToNext.
 */
package app.workflow;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.ui.main.MainActivity;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.whymkj.swapout.R;

import org.jetbrains.annotations.NotNull;

import app.callbacks.DialogAction;
import app.callbacks.PresenterAction;
import app.callbacks.PrivacyDialogHandler;
import app.dialog.AppDialog;
import app.dialog.ConfirmChoiceListener;
import app.dialog.PrivacyDialog;
import app.dialog.VipService;
import app.feed.AdLog;
import app.filecache.ViewUtils;

/**
 * 处理顺序弹窗逻辑
 * <p>
 * - mode 0: 隐私政策弹窗
 * - 其他: 会员权益弹窗
 */
public final class DialogNode implements FlowNode {
    /**
     * Host activity. Its finishing and destroyed state gates both readiness and execution, and its
     * state is read fresh on every call.
     */
    @NotNull
    public final Activity activity;
    /**
     * Cast to MainActivity in both branches of execute, so any other NodeCallback implementation
     * throws ClassCastException there.
     */
    @NotNull
    public final NodeCallback callback;

    /**
     * 0 selects the privacy dialog; every other value, including negative ones, selects the VIP
     * dialog.
     */
    public final int mode;

    public DialogNode(@NotNull Activity activity, @NotNull NodeCallback callback, int mode) {
        this.mode = mode;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final boolean isReady() {
        // Readiness combines a persisted one-time flag with a live activity check. For example,
        // mode 0 after the user has already agreed returns false, so FlowContext.next passes over
        // this node without calling execute.
        return switch (mode) {
            case 0 -> !AdLocalCache.INSTANCE.isPrivacyAgree() && !activity.isFinishing() && !activity.isDestroyed();
            default -> !AdLocalCache.INSTANCE.getVipDialogShowed() && !activity.isFinishing() && !activity.isDestroyed();
        };
    }

    @Override
    public final void execute(@NotNull FlowContext flowContext) {
        switch (mode) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flowContext, "workFlow");
                // The activity is checked again here so that execute never shows a dialog on a
                // dead activity. On that path the node advances the flow itself instead of leaving
                // it waiting.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    /* Activity 可用, 显示隐私弹窗 */
                    FlowContinuation next = new FlowContinuation(this, flowContext);
                    MainActivity mainActivity = (MainActivity) callback;
                    mainActivity.getClass();
                    // Both handlers given to PrivacyDialog get the continuation. This branch never
                    // calls next itself, so advancing is left to those handlers.
                    PresenterAction presenterAction = new PresenterAction(next, 2);
                    DialogAction dialogAction = new DialogAction(0, next, mainActivity);
                    PrivacyDialog privacyDialog = new PrivacyDialog(mainActivity, false, presenterAction, dialogAction);
                    privacyDialog.dialog.show();

                    AdLog.log("CJAdSdk.WorkFlow", "PrivacyDialogNode enter, show privacy dialog.");
                } else {
                    /* Activity 已销毁, 跳过 */
                    AdLog.log("CJAdSdk.WorkFlow", "PrivacyDialogNode enter, but activity is destroyed, skip.");
                    skipToNext(flowContext);
                }
                break;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flowContext, "workFlow");
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    /* Activity 可用, 显示会员权益弹窗 */
                    FlowContinuation next = new FlowContinuation(this, flowContext);
                    MainActivity mainActivity = (MainActivity) callback;
                    mainActivity.getClass();
                    VipService vipService = (VipService) mainActivity.lazyService.getValue();
                    PrivacyDialogHandler handler = new PrivacyDialogHandler(next, mainActivity);
                    // Used by the close button. It advances the flow directly through the
                    // continuation's context, without going through the handler used by cancel and
                    // confirm.
                    kotlin.jvm.functions.Function0<kotlin.Unit> dialogCallback = () -> { next.flowContext.next(); return kotlin.Unit.INSTANCE; };
                    // Throws NullPointerException if the lazy service yielded null. This happens
                    // before any view is inflated.
                    vipService.getClass();
                    AppDialog dialog = new AppDialog(mainActivity, R.style.PrivacyDialog_Default);
                    View rootView = mainActivity.getLayoutInflater().inflate(R.layout.layout_vip_dialog, null, false);
                    // id always holds the view being looked up at that moment. When a lookup
                    // returns null, the error therefore names that view; for example, a layout
                    // without btn_close leaves id at R.id.btn_close when control drops to the
                    // throw.
                    int id = R.id.btn_cancel;
                    AppCompatTextView btnCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
                    if (btnCancel != null) {
                        id = R.id.btn_close;
                        AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.btn_close);
                        if (btnClose != null) {
                            id = R.id.btn_confirm;
                            QMUIFrameLayout btnConfirm = (QMUIFrameLayout) ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
                            if (btnConfirm != null) {
                                id = R.id.content_layout;
                                QMUIConstraintLayout contentLayout = (QMUIConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content_layout);
                                if (contentLayout != null) {
                                    id = R.id.feature_flow;
                                    Flow featureFlow = (Flow) ViewBindings.findChildViewById(rootView, R.id.feature_flow);
                                    if (featureFlow != null) {
                                        id = R.id.title_desc;
                                        AppCompatTextView titleDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title_desc);
                                        if (titleDesc != null) {
                                            id = R.id.vip_feature1;
                                            AppCompatTextView vipFeature1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.vip_feature1);
                                            if (vipFeature1 != null) {
                                                id = R.id.vip_feature2;
                                                AppCompatTextView vipFeature2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.vip_feature2);
                                                if (vipFeature2 != null) {
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                    dialog.setContentView((View) constraintLayout);
                                                    // With cancel and outside-touch dismissal off, the
                                                    // three buttons below are the user's only way to
                                                    // close the dialog.
                                                    dialog.setCancelable(false);
                                                    dialog.setCanceledOnTouchOutside(false);

                                                    // Close dismisses the dialog and then advances the
                                                    // flow. Cancel and confirm both go to the shared
                                                    // handler, with 0 and 1 as the choice argument.
                                                    ViewUtils.setDebouncedClickListener(btnClose, new ConfirmChoiceListener((accept, dismiss) -> { dismiss.invoke(); return dialogCallback.invoke(); }, dialog, 0));
                                                    ViewUtils.setDebouncedClickListener(btnCancel, new ConfirmChoiceListener(handler, dialog, 0));
                                                    ViewUtils.setDebouncedClickListener(btnConfirm, new ConfirmChoiceListener(handler, dialog, 1));

                                                    dialog.show();
                                                    // The shown flag is set only after the dialog is
                                                    // really displayed. If a view lookup fails, the
                                                    // throw comes first, the flag stays false, and
                                                    // isReady keeps returning true.
                                                    AdLocalCache.INSTANCE.setVipDialogShowed(true);
                                                    AdLog.log("CJAdSdk.WorkFlow", "VipDialogNode enter, show vip dialog.");
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The exception reaches whoever called execute, usually FlowContext.next, and
                    // the flow does not advance.
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                /* Activity 已销毁, 跳过 */
                AdLog.log("CJAdSdk.WorkFlow", "VipDialogNode enter, but activity is destroyed, skip.");
                skipToNext(flowContext);
                break;
            }
        }
    }

    /**
     * Both modes simply call next. That either runs the next ready node or, past the last one,
     * ends the flow and invokes its state callback.
     */
    public final void skipToNext(FlowContext flowContext) {
        switch (mode) {
            case 0: {
                flowContext.next();
                break;
            }
            default: {
                flowContext.next();
                break;
            }
        }
    }
}
