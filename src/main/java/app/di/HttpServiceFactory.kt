/*
 * Builds the ImageLoader singleton that ModuleDefinition registers. It resolves the OkHttpClient
 * and the Context from the Koin scope, passes them to a ServiceBuilder with a five-list
 * ServiceConfig and two timeout adjustments, and returns the built result.
 */
package app.di

import android.content.Context
import app.adapter.JsonAdapter
import app.image.ServiceBuilder
import app.image.ServiceConfig
import app.listutil.ListUtils
import app.request.TimeoutConfig
import app.task.HeaderInterceptor
import app.task.LoggingInterceptor
import app.util2.MimeIcon
import app.util2.ResolvedLazy
import com.ralterix.android.filemanager.model.FileItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient

class HttpServiceFactory : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {

        // The client is resolved once, up front, and wrapped in ResolvedLazy, so the builder
        // receives an instance already obtained; Koin throws here if no OkHttpClient is defined.
        val client = p1.get<OkHttpClient>(null, OkHttpClient::class, null)
        var x = (ServiceBuilder(p1.get<Context>(null, Context::class, null))).apply {
            setClientHolder(ResolvedLazy(client))
            // ServiceConfig takes five positional lists: the first three stay empty, the fourth
            // holds a single MimeIcon pairing JsonAdapter(7) with FileItem, and the fifth holds
            // HeaderInterceptor followed by LoggingInterceptor.
            setConfig(
                ServiceConfig(
                    ListUtils.toImmutableList(run {
                        var destination: MutableList<Any?> = ArrayList<Any?>()
                        destination }), ListUtils.toImmutableList(run {
                        var destination: MutableList<Any?> = ArrayList<Any?>()
                        destination }), ListUtils.toImmutableList(run {
                        var destination: MutableList<Any?> = ArrayList<Any?>()
                        destination }), ListUtils.toImmutableList(run {
                        var destination: MutableList<MimeIcon?> = ArrayList<MimeIcon?>()
                        MimeIcon(JsonAdapter(7), FileItem::class.java).also { it ->
                            destination.add(it)
                        }
                        destination }), ListUtils.toImmutableList(run {
                        var destination: MutableList<Any?> = ArrayList<Any?>()
                        destination.add(HeaderInterceptor())
                        destination.add(LoggingInterceptor())
                        destination })
                ))
            setTimeouts(TimeoutConfig.withTimeouts(getTimeouts(), 0, 27))
            // Each setTimeouts call starts from getTimeouts(), so this second call builds on the
            // value the first one set; swapping the two calls changes the final TimeoutConfig.
            setTimeouts(TimeoutConfig.withTimeouts(getTimeouts(), 10, 23))
        }.build()

        return x

    }

    companion object {
        val instance: HttpServiceFactory = HttpServiceFactory()
    }
}
