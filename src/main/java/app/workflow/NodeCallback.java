package app.workflow;

/**
 * The screen a flow's nodes run on (MainActivity).
 */
public interface NodeCallback {
}
