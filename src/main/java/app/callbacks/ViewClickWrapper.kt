/*
 * Casts its argument by mode before passing it to block; only the final Throwable mode returns
 * block's result.
 */
package app.callbacks

import android.view.View

class ViewClickWrapper(val mode: Int, val block: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                val view = arg as View
                block(view)
                return Unit
            }
            1 -> {
                val view = arg as View
                block(view)
                return Unit
            }
            2 -> {
                // The Number is narrowed with toInt, so 2.7 reaches block as 2.
                block((arg as Number).toInt())
                return Unit
            }
            else -> {
                val error = arg as Throwable
                // The copied exception is kept only if it still carries the original message
                return runCatching {
                    val copy = block(error) as Throwable
                    // The copy is returned when its message equals either the original's message
                    // or the original's toString; otherwise, or if block throws or returns a
                    // non-Throwable, the result is null.
                    if (error.message != copy.message && copy.message != error.toString()) null else copy
                }.getOrNull()
            }
        }
    }
}
