/*
 * invoke unboxes the code as a Number, so any other type throws ClassCastException. It then logs
 * the code, passes it to callback, and calls flow.next() only on 200. It returns Unit to fit its
 * (Any?) -> Any? type.
 */
package app.reward

import app.feed.AdLog
import app.workflow.DialogNode
import app.workflow.FlowContext

/**
 * The result of the VIP dialog's reward ad (mode 1: "看视频领取", mode 0: "支持一下"): hands the code
 * to [callback] (which closes the dialog on 200); after a watched ad (200) the start-up flow goes on.
 * A failed ad leaves the dialog open.
 */
class RewardCallback(
    val callback: (Int) -> Unit,
    val host: DialogNode,
    val flow: FlowContext,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(code: Any?): Any? {
        val result = (code as Number).toInt()
        AdLog.log("CJAdSdk.WorkFlow", "VipDialogNode reward ad (mode $mode) result $result.")
        callback(result)
        if (result == 200) {
            flow.next()
        }
        return Unit
    }
}
