/*
 * Runs a suspending request and turns every outcome into an ApiResult. A successful response runs
 * onSuccess, then maps its data through mapper; an unsuccessful response becomes Error with the
 * response's own code and msg. For an HttpException other than 403, it tries to parse the error
 * body with GsonProvider to recover the server's code and message. Every other failure becomes
 * Error with code -100 and the exception's message.
 */
package app.request

import com.ralterix.android.extrainfo.network.ApiResponse
import retrofit2.HttpException

internal class SafeApiCall<R>(
    private val block: suspend () -> ApiResponse<Any?>,
    private val onSuccess: suspend (ApiResponse<Any?>) -> Unit,
    private val mapper: (Any?) -> R
) {
    /**
     * 执行网络请求并返回结果
     * ApiResponse<T> -> ApiResult<R>
     */
    suspend fun call(): ApiResult<R> = try {
        val response = block.invoke()
        when {
            response.isSuccessful -> {
                // onSuccess runs before mapping. If either onSuccess or mapper throws, the catch
                // below turns a successful response into an Error with code -100.
                onSuccess(response)
                ApiResult.Success(mapper(response.data))
            }

            else -> ApiResult.Error(ApiError(response.code, response.msg))
        }
    } catch (_error: Throwable) {
        when (_error) {
            is HttpException -> {
                // A 403 skips body parsing and reports the exception's own message.
                if (_error.code() == 403) {
                    //禁止访问
                    ApiResult.Error(ApiError(code = -100, msg = _error.message))
                } else {
                    val responseBody =
                        _error.response()?.errorBody()
                    if (responseBody != null) {
                        try {
                            // Malformed JSON lands in the catch below, which reports the parser's
                            // message rather than the HTTP one.
                            val apiResponse: ApiResponse<*>? =
                                GsonProvider.gson.fromJson(
                                    responseBody.charStream(),
                                    ApiResponse::class.java
                                )
                            if (apiResponse != null) {
                                ApiResult.Error(ApiError(code = apiResponse.code, msg = apiResponse.msg))
                            } else {
                                ApiResult.Error(ApiError(code = -100, msg = _error.message))
                            }
                        } catch (e: Exception) {
                            ApiResult.Error(ApiError(code = -100, msg = e.message))
                        }
                    } else {
                        ApiResult.Error(ApiError(code = -100, msg = _error.message))
                    }
                }
            }

            else -> {
                ApiResult.Error(ApiError(code = -100, msg = _error.message))
            }
        }
    }
}
