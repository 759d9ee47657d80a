/*
 * Each invoke returns a new Interceptor lambda, and the Koin scope and parameters it receives are
 * not read.
 */
package app.di

import android.util.Log
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the OkHttp interceptor that Koin serves (ModuleDefinition.interceptorDefinitions): it logs
 * each request's method and address and the response code.
 */
class InterceptorProvider : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return Interceptor { chain ->
            val request = chain.request()
            Log.d(TAG, "--> ${request.method} ${request.url}")
            // proceed runs the rest of the chain. If it throws, the exception passes on and no
            // response line is logged.
            val response = chain.proceed(request)
            Log.d(TAG, "<-- ${response.code} ${request.url}")
            response
        }
    }

    companion object {
        private const val TAG = "Http"
        val instance: InterceptorProvider = InterceptorProvider()
    }
}
