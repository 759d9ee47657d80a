/*
 * Emits Loading, runs the request, then emits either LoadFailed carrying the response's code and
 * msg, or LoadSuccess carrying its data. Exceptions thrown by request or onSuccess are not caught
 * here, so they reach the collector.
 */
package network.result

import com.ralterix.android.ad.network.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 扩展函数：在 Flow 中执行挂起请求，并进行统一的 ApiResponse 封装
 * @param request 网络请求的挂起函数
 * @param onSuccess 成功时的额外操作
 */
suspend fun FlowCollector<Any>.apiResultFlow(
    request: suspend () -> ApiResponse<*>,
    onSuccess: suspend (ApiResponse<*>) -> Unit
) {
    // 发送加载状态
    emit(Loading())
    
    // 执行网络请求
    val response = request()
    
    when {
        !response.isSuccessful -> {
            // 失败情况
            emit(
                LoadFailed(
                    ApiErrorInfo(
                        code = response.code,
                        message = response.msg
                    )
                )
            )
        }
        else -> {
            // 成功情况，执行成功回调
            onSuccess(response)
            // onSuccess finishes before this emit, so its side effects happen before collectors
            // see the success state.
            emit(LoadSuccess(response.data))
        }
    }
}
