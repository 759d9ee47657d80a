/*
 * Callback that takes a choice and a dismiss block. Both branches call AdHelper.showReward with 2
 * and the presenter host's activity, and wrap dismiss in a ResultCallback that runs it on code
 * 200. Acceptance uses ResultCallback mode 0 with RewardCallback mode 1; refusal uses mode 1 with
 * an AdAction and RewardCallback mode 0.
 */
package app.callbacks

import app.common.CallbackAction
import app.reward.RewardCallback
import app.reward.RewardPresenter
import app.sdk.AdAction
import ads.AdHelper
import com.zalvenor.kreplacement.ui.main.MainActivity

class PrivacyDialogHandler(val viewModel: RewardPresenter, val activity: MainActivity) : (Boolean, () -> Unit) -> Unit {
    override fun invoke(accept: Boolean, dismiss: () -> Unit): Unit {
        val host = activity
        if (accept) {
            val callback = ResultCallback(dismiss, host, 0)
            val locManager = viewModel.listener
            val ctx = viewModel.host
            val afterShow = RewardCallback(callback, ctx, locManager, 1)
            AdHelper.showReward(2, ctx.activity, CallbackAction(2, afterShow), ViewClickWrapper(2, afterShow))
        } else {
            val callback = ResultCallback(dismiss, host, 1)
            val feed = viewModel.host
            val osVersion = feed.activity
            val deviceInfo = viewModel.listener
            AdHelper.showReward(2, osVersion, AdAction(2, callback, feed, deviceInfo), RewardCallback(callback, feed, deviceInfo, 0))
        }
    }
}
