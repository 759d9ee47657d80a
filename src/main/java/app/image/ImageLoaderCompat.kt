/*
 * ServiceBuilder wraps Coil's ImageLoader.Builder. Callers hand it the HTTP client lazily,
 * register the components that ServiceConfig assembles, apply a TimeoutConfig and then build.
 * ServiceConfig turns five untyped lists into a ComponentRegistry, casting each entry to the Coil
 * type its slot expects.
 */
package app.image

import app.request.TimeoutConfig
import app.util2.MimeIcon
import coil.ComponentRegistry
import coil.decode.Decoder
import coil.fetch.Fetcher
import coil.intercept.Interceptor
import coil.map.Mapper
import coil.key.Keyer
import okhttp3.OkHttpClient
import android.content.Context

/*
 * The forms in which app.di.HttpServiceFactory builds the app's image loader, each mapped onto
 * Coil's public ImageLoader.Builder.
 */

typealias ImageLoader = coil.ImageLoader

/** Builds the app's image loader on Coil's ImageLoader.Builder. */
class ServiceBuilder(context: Context) {
    private val builder = coil.ImageLoader.Builder(context)
    /**
     * Starts at TimeoutConfig's defaults and changes only through setTimeouts; the builder itself
     * is never read back.
     */
    private var timeouts = TimeoutConfig()

    /** The HTTP client the loader fetches with, given as a lazy value. */
    fun setClientHolder(holder: Lazy<*>) {
        // The lambda defers reading holder.value until Coil first needs the client; if the holder
        // yields another type, a ClassCastException is thrown at that point.
        builder.okHttpClient { holder.value as OkHttpClient }
    }

    fun setConfig(registry: ComponentRegistry) {
        builder.components(registry)
    }

    /** The loader options set so far (Coil's defaults on a new builder). */
    fun getTimeouts(): TimeoutConfig = timeouts

    fun setTimeouts(options: TimeoutConfig) {
        timeouts = options
        // All five options are written together, so each call overwrites every option set before.
        builder.addLastModifiedToFileCacheKey(options.addLastModifiedToFileCacheKey)
            .networkObserverEnabled(options.networkObserverEnabled)
            .respectCacheHeaders(options.respectCacheHeaders)
            .bitmapFactoryMaxParallelism(options.bitmapFactoryMaxParallelism)
            .bitmapFactoryExifOrientationPolicy(options.bitmapFactoryExifOrientationPolicy)
    }

    fun build(): ImageLoader = builder.build()
}

/** The loader's components: interceptors, mappers, keyers, fetchers and decoders, in that order. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ServiceConfig(
    interceptors: List<*>, mappers: List<*>, keyers: List<*>, fetchers: List<*>, decoders: List<*>
): ComponentRegistry = ComponentRegistry.Builder().apply {
    interceptors.forEach { add(it as Interceptor) }
    // Mappers, keyers and fetchers arrive as MimeIcon pairs: first is the component, and second is
    // the class it is registered for.
    mappers.forEach { (it as MimeIcon).let { pair -> add(pair.first as Mapper<Any, *>, pair.second as Class<Any>) } }
    keyers.forEach { (it as MimeIcon).let { pair -> add(pair.first as Keyer<Any>, pair.second as Class<Any>) } }
    fetchers.forEach { (it as MimeIcon).let { pair -> add(pair.first as Fetcher.Factory<Any>, pair.second as Class<Any>) } }
    decoders.forEach { add(it as Decoder.Factory) }
}.build()
