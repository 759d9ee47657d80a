/*
 * A flow node that always reports ready. When run, it logs and requests an ad through
 * AdHelper.showAd with code 6, passing a DialogAction built from this node and the context. Moving
 * the flow on is left to that action.
 */
package app.workflow;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

import ads.AdHelper;
import app.callbacks.DialogAction;
import app.feed.AdLog;

/**
 * 插屏广告节点
 */
public final class InterstitialNode implements FlowNode {
    @NotNull
    public final Activity activity;

    public InterstitialNode(@NotNull Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void execute(@NotNull FlowContext flowContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flowContext, "workFlow");

        AdLog.log("CJAdSdk.WorkFlow", "InterstitialNode enter.");
        AdHelper.showAd(6, activity, null, new DialogAction(3, this, flowContext));
    }
}
