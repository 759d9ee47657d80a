/*
 * Runs an API call and returns LoadFailed, LoadSuccess, or whatever handleApiException builds for
 * a thrown error.
 */
package network.result

import com.ralterix.android.ad.network.ApiResponse

suspend fun safeApiCall(
    block: suspend () -> ApiResponse<*>,
    onSuccess: suspend (ApiResponse<*>) -> Unit = {},
    transform: (Any?) -> Any? = IdentityFunction.IDENTITY
): Any {
    val response = try {
        block()
    } catch (t: Throwable) {
        return handleApiException(t)
    }

    return try {
        if (!response.isSuccessful) {
            LoadFailed(ApiErrorInfo(response.code, response.msg))
        } else {
            // Errors from onSuccess or transform also go to handleApiException, so a successful
            // response can still end as a failure.
            onSuccess(response)
            LoadSuccess(transform(response.data))
        }
    } catch (t: Throwable) {
        handleApiException(t)
    }
}
