/*
 * Supplies a new cache backend on each call: kind 0 wraps the MMKV instance returned by MMKV.h()
 * in MmkvCacheImpl, and every other kind builds a MemoryCache.
 */
package cache.provider

import com.tencent.mmkv.MMKV

class MmkvCacheSource(private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> MmkvCacheImpl(MMKV.h())
            else -> MemoryCache()
        }
    }

    companion object {
        @JvmField
        val MMKV_SOURCE = MmkvCacheSource(0)

        @JvmField
        val MEMORY_SOURCE = MmkvCacheSource(1)
    }
}
