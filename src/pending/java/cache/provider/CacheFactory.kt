/*
 * Wraps a given provider in a cache chosen by kind: 0 gives PlainCache, 2 gives ListCache, and 1,
 * 3, 4 and any other value give ScopedCache with a second argument of 0, 1, 2 and 3 respectively.
 * Shared instances exist only for kinds 0, 2, 3 and 5.
 */
package cache.provider

class CacheFactory(private val kind: Int) : (() -> Any) -> Any {

    override fun invoke(cacheProvider: () -> Any): Any {
        return when (kind) {
            0 -> PlainCache(cacheProvider, false)
            1 -> ScopedCache(cacheProvider, 0)
            2 -> ListCache(cacheProvider, 0)
            3 -> ScopedCache(cacheProvider, 1)
            4 -> ScopedCache(cacheProvider, 2)
            else -> ScopedCache(cacheProvider, 3)
        }
    }

    companion object {
        @JvmField
        val PLAIN = CacheFactory(0)

        @JvmField
        val LIST = CacheFactory(2)

        @JvmField
        val SCOPED_MODE_1 = CacheFactory(3)

        @JvmField
        val SCOPED_MODE_3 = CacheFactory(5)
    }
}
