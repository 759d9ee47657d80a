/*
 * Passes one node's outcome to its flow for both the presenter and the reward presenter. Host and
 * listener just return the node and context given to the constructor.
 */
package app.workflow;

import org.jetbrains.annotations.NotNull;

import com.ralterix.android.ad.repository.localcache.AdLocalCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.reward.RewardPresenter;
import presenter.Presenter;

/**
 * Hands a node's outcome back to its flow: accepting the privacy policy records it and moves on to
 * the next node; rejecting leaves the flow where it is.
 */
public final class FlowContinuation implements Presenter, RewardPresenter {
    @NotNull
    public final FlowNode node;
    @NotNull
    public final FlowContext flowContext;

    public FlowContinuation(@NotNull FlowNode node, @NotNull FlowContext flowContext) {
        this.node = node;
        this.flowContext = flowContext;
    }

    @Override
    public void accept(@NotNull Function0<Unit> action) {
        // The agreement is stored before the action runs, so it stays recorded even when the
        // action throws; in that case next is not reached.
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        action.invoke();
        flowContext.next();
    }

    @Override
    public void reject() {
    }

    /** The dialog node waiting on a reward ad (the VIP dialog). */
    @NotNull
    @Override
    public DialogNode getHost() {
        // The cast assumes the node is a DialogNode; any other node type throws ClassCastException
        // here.
        return (DialogNode) node;
    }

    @NotNull
    @Override
    public FlowContext getListener() {
        return flowContext;
    }
}
