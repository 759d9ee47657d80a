/*
 * invoke only writes a debug line with the mode and the host activity's simple class name; it
 * calls neither callback nor flow.
 */
package app.sdk

import app.feed.AdLog
import app.workflow.DialogNode
import app.workflow.FlowContext

/**
 * A step run when an ad is over, before its result callback. Mode 2: the VIP dialog's "支持一下"
 * reward ad; the result itself goes through the callback.
 */
class AdAction(val mode: Int, val callback: (Int) -> Unit, val host: DialogNode, val flow: FlowContext) : () -> Unit {
    override fun invoke() {
        AdLog.log("CJAdSdk.WorkFlow", "reward ad over (mode $mode) for ${host.activity.javaClass.simpleName}.")
    }
}
