/*
 * Exposes one shared no-argument function object whose result callers must cast from Any.
 */
package app.feed

import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Lambda

// 创建 yyyy-MM-dd 格式的 SimpleDateFormat。
class DateFormatFactory(arity: Int) : Lambda<Any>(arity), () -> Any {

    companion object {
        @JvmField
        val dateFormatFactory = DateFormatFactory(0)
    }

    /**
     * Each call returns a new formatter with the Chinese locale.
     */
    override fun invoke(): Any = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
}
