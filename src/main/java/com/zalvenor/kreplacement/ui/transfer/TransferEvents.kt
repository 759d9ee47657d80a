/*
 * Defines an empty marker event and a static helper that posts any event on EventBus's default
 * bus.
 */
package com.zalvenor.kreplacement.ui.transfer

import org.greenrobot.eventbus.EventBus

/** Posted by the receive screen once a stopped receive has closed its connection. */
class TransferReceiveFinishEvent

object EventHelpers {
    @JvmStatic
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
