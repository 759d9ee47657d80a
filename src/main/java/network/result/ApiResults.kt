/*
 * The result types share no supertype, so callers tell outcomes apart with type checks;
 * ErrorResult carries an ApiErrorInfo, which is itself an Exception.
 */
package network.result

// What safeApiCall / apiResultFlow give back for one call to the ad server.

/** The call is under way. */
class Loading

/** The server answered with success; [data] is the answer's payload. */
data class LoadSuccess(val data: Any?)

/** Why a call failed: the server's code and message, or -1 and the exception's text. */
class ApiErrorInfo(val code: Int, message: String?) : Exception(message)

/** The call failed (server answer with a failure code, or an exception on the way). */
data class ErrorResult(val error: ApiErrorInfo)

/**
 * LoadFailed is only another name for ErrorResult, so is-checks against either name match the same
 * objects.
 */
typealias LoadFailed = ErrorResult

/** Turns an exception from a call into its failed result. */
fun handleApiException(t: Throwable): Any = ErrorResult(ApiErrorInfo(-1, t.message ?: t.toString()))
