/*
 * Provides two shared factories for empty sparse containers, returned as Any for callers to cast.
 */
package app.sms

import android.util.SparseArray
import android.util.SparseIntArray
import kotlin.jvm.internal.Lambda

// 空容器工厂：kind 为 0 时创建 SparseIntArray，否则创建 SparseArray。
class SparseContainerFactory(@JvmField val kind: Int) : Lambda<Any>(0), () -> Any {

    /**
     * Any kind other than 0 yields a SparseArray, not only 1.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> SparseIntArray()
            else -> SparseArray<Any>()
        }
    }

    companion object {
        @JvmField
        val SparseIntArrayFactory = SparseContainerFactory(0)

        @JvmField
        val SparseArrayFactory = SparseContainerFactory(1)
    }
}
