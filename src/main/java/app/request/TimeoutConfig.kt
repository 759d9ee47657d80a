/*
 * A data class holding Coil's default option values, which ServiceBuilder.setTimeouts pushes into
 * the loader builder. withTimeouts rewrites the first four options from a single value, guarded by
 * a keep bitmask.
 */
package app.request

import coil.decode.ExifOrientationPolicy

/**
 * The image loader's options, in Coil's order: file cache key with last-modified time, network
 * observer, cache headers, BitmapFactory parallelism, EXIF policy.
 */
data class TimeoutConfig(
    val addLastModifiedToFileCacheKey: Boolean = true,
    val networkObserverEnabled: Boolean = true,
    val respectCacheHeaders: Boolean = true,
    val bitmapFactoryMaxParallelism: Int = 4,
    val bitmapFactoryExifOrientationPolicy: ExifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE,
) {
    /**
     * Every option whose bit in keep is 0 takes value, with booleans taking value != 0; the EXIF
     * policy never changes. For example, keep 13 with value 0 clears only networkObserverEnabled
     * (bit 2) to false.
     */
    companion object {
        /** A copy whose one option not named in [keep] (bit i kept = option i unchanged) gets [value]. */
        @JvmStatic
        fun withTimeouts(options: TimeoutConfig, value: Int, keep: Int): TimeoutConfig = options.copy(
            addLastModifiedToFileCacheKey = if (keep and 1 != 0) options.addLastModifiedToFileCacheKey else value != 0,
            networkObserverEnabled = if (keep and 2 != 0) options.networkObserverEnabled else value != 0,
            respectCacheHeaders = if (keep and 4 != 0) options.respectCacheHeaders else value != 0,
            bitmapFactoryMaxParallelism = if (keep and 8 != 0) options.bitmapFactoryMaxParallelism else value,
        )
    }
}
