/*
 * Read-only pair: the DialogNode showing a dialog and the FlowContext that dialog runs in.
 */
package app.reward

import app.workflow.DialogNode
import app.workflow.FlowContext

/** A start-up dialog waiting on a reward ad: the node that shows it and the flow it belongs to. */
interface RewardPresenter {
    val host: DialogNode
    val listener: FlowContext
}
