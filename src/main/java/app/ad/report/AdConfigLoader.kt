/*
 * load starts fetch on the reporter's scope and reports the device at once, without waiting. fetch
 * makes its four calls one after another in the order shown. reportCall only logs a failure, so a
 * failed call never stops the ones after it.
 */
package app.ad.report

import app.ad.report2.AdReporter
import app.ad.report2.AdServiceHolder
import app.ad.report2.reportCall
import kotlinx.coroutines.launch

/**
 * Fetches what the ad server decides at start (ad switch config, black list, report rules, loop
 * play config), each answer saved by its handler, and reports the device once.
 */
object AdConfigLoader {
    @JvmStatic
    fun load() {
        AdReporter.getScope().launch { fetch() }
        AdReporter.reportDeviceInfo()
    }

    suspend fun fetch() {
        val api = AdServiceHolder.getService().api
        reportCall("adSwitch", { api.getAdSwitchV6(HashMap()) }, AdConfigSaveContinuation(2, null))
        reportCall("black", { api.checkOaidOrSerialIdBlack(HashMap()) }, BlackConfigContinuation(2, null))
        reportCall("launch", { api.reportLaunch(HashMap()) }, ReportBehaviorSaveContinuation(2, null))
        reportCall("loopPlay", { api.getShuquAdPlayConfig(HashMap()) }, AdLoopPlaySaveContinuation(2, null))
    }
}
