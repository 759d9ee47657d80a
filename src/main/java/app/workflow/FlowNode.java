package app.workflow;

/**
 * 流程节点
 * <p>
 * - DialogNode: 处理顺序弹窗逻辑
 * - InterstitialNode: 处理插屏广告逻辑
 */
public interface FlowNode {
    /**
     * True when this node's own condition to run currently holds; execute then receives the shared
     * flow context.
     */
    boolean isReady();
    void execute(FlowContext flowContext);
}
