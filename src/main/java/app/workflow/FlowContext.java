package app.workflow;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * 流程上下文
 */
public final class FlowContext {
    @NotNull
    public final List nodes;
    @NotNull
    public final Function0 state;
    public FlowNode currentNode;

    /**
     * nodes and state are stored as given. currentNode starts null because the constructor never
     * sets it.
     */
    public FlowContext(@NotNull List nodes, @NotNull Function0 state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nodes, "nodes");
        this.nodes = nodes;
        this.state = state;
    }

    /**
     * Moves on to the first ready node after the current one and runs it; past the last node the
     * flow ends and state is run.
     */
    public final void next() {
        for (int i = nodes.indexOf(currentNode) + 1; i < nodes.size(); i++) {
            FlowNode node = (FlowNode) nodes.get(i);
            if (node.isReady()) {
                currentNode = node;
                node.execute(this);
                return;
            }
        }
        currentNode = null;
        state.invoke();
    }
}
