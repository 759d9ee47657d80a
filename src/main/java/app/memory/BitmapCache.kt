/*
 * getCached returns null on a miss, and onBitmapCached stores a bitmap with its extras and size
 * under a key.
 */
package app.memory

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** A bitmap cache keyed by the image loader's memory-cache keys. */
interface BitmapCache {
    fun getCached(key: MemoryCache.Key): CacheEntry?
    fun onBitmapCached(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>, size: Int)
}
