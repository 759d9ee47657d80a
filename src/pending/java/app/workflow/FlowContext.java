package app.workflow;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 流程上下文
 */
public final class FlowContext {
    @NotNull
    public final List nodes;
    @NotNull
    public final m7.a_2 state;
    public FlowNode currentNode;

    /**
     * nodes and state are stored as given. currentNode starts null because the constructor never
     * sets it.
     */
    public FlowContext(@NotNull b7.b nodes, @NotNull RecordListLifecycleAction state) {
        o.j_2.p(nodes, "nodes");
        this.nodes = nodes;
        this.state = state;
    }
}
