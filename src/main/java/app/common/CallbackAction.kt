/*
 * A zero-argument step that writes one AdLog line with the mode and the target's simple class
 * name, which prints as null when there is no target.
 */
package app.common

import app.feed.AdLog

/**
 * A step run when an ad is over, before its result callback. Mode 2: the VIP dialog's reward ad,
 * whose result [target] takes through the callback.
 */
class CallbackAction(val mode: Int, val target: Any?) : () -> Unit {
    override fun invoke() {
        AdLog.log("CJAdSdk.WorkFlow", "reward ad over (mode $mode), result goes to ${target?.javaClass?.simpleName}.")
    }
}
