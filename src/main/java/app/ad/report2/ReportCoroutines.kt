/*
 * Helpers that post reports to the ad server. Each report class builds its parameter map and
 * passes it to reportCall with a request lambda and a response handler; reportCall runs the call
 * through safeApiCall.
 */
package app.ad.report2

import android.os.Build
import app.ad.report.AccessCpmReportContinuation
import app.ad.report.ActiveReportContinuation
import app.ad.report.NoOpContinuation
import app.ad.report.SysInfoReportContinuation
import app.feed.AdLog
import com.ralterix.android.ad.network.ApiResponse
import kotlinx.coroutines.CoroutineScope
import network.result.ErrorResult
import network.result.safeApiCall
import kotlin.coroutines.Continuation

// The reporter's coroutine bodies, built as AdReporter builds them (the trailing Continuation is
// the unused completion slot of that form). Each posts one report to the ad server and, when the
// server answers with success, runs its response handler (app.ad.report.*Continuation, through
// network.result.safeApiCall), which sets the cache flag. A failed call is logged and leaves the
// flags as they are.

private const val TAG = "CJAdSdk.AdReport"

/**
 * The handler is cast to a suspend function of the response without a check, so a handler of
 * another shape fails only when safeApiCall invokes it. Only ErrorResult is logged; any other
 * result returns silently.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> reportCall(name: String, request: suspend () -> ApiResponse<T>, onSuccess: Function2<Any?, Any?, Any?>) {
    val result = safeApiCall(request, onSuccess as suspend (ApiResponse<*>) -> Unit)
    if (result is ErrorResult) {
        AdLog.error(TAG, "$name failed: ${result.error.code} ${result.error.message}")
    }
}

class ReportActivationCoroutine(val label: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Sends only type=active.
        val params = hashMapOf("type" to "active")
        reportCall("active", { AdServiceHolder.getService().api.reportBehavior(params) }, ActiveReportContinuation(2, null))
    }
}

class ReportDeviceInfoCoroutine(val label: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // orEmpty turns any null build field into an empty string, so the map never holds null.
        val params = mapOf("brand" to Build.BRAND.orEmpty(), "model" to Build.MODEL.orEmpty(), "osVersion" to Build.VERSION.RELEASE.orEmpty())
        reportCall("deviceInfo", { AdServiceHolder.getService().api.saveDeviceInfo(params) }, SysInfoReportContinuation(2, null))
    }
}

class ReportAdEventCoroutine(
    val cpm: Int,
    val adEvent: AdEvent,
    val adType: AdType,
    val requestId: String,
    val platformId: String,
    val errorCode: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Enums go as their names and cpm as a decimal string; for example, Video with cpm 150
        // sends adType=Video and cpm=150.
        val params = hashMapOf(
            "requestId" to requestId, "event" to adEvent.name, "platformId" to platformId,
            "adType" to adType.name, "cpm" to cpm.toString(), "errorCode" to errorCode
        )
        reportCall("adEvent", { AdServiceHolder.getService().api.reportLoadData(params) }, NoOpContinuation(2, null))
    }
}

class ReportAdStatusCoroutine(val price: Int, val adType: AdType, val sdkName: String?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null sdkName is sent as an empty string.
        val params = hashMapOf("sdkName" to sdkName.orEmpty(), "adType" to adType.name, "cpm" to price.toString())
        reportCall("cpm", { AdServiceHolder.getService().api.reportCpm(params) }, AccessCpmReportContinuation(2, null))
    }
}
