/*
 * Two fold operations for CombinedContext: kind 0, TO_STRING, joins entries into text, and kind 1,
 * COMBINE, merges one Element into an accumulated context.
 */
package app.continuation

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

class ContextFolder(val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // 根据构造对应的kind，使用不同的匿名Lambda实现
        return when (kind) {
            // for TO_STRING
            0 -> {
                val first = p1 as String
                val second = p2 as CoroutineContext.Element
                // The first entry starts the string and later ones follow after a comma, so a then
                // b gives a, b.
                if (first.isEmpty()) second.toString() else "$first, $second"
            }

            else -> {
                // for COMBINE
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Dropping any entry with the same key lets the new element replace it.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    // A ContinuationInterceptor in the accumulator is moved outermost so that get
                    // reaches it first.
                    val startInterceptor = removed[ContinuationInterceptor]
                    if (startInterceptor == null) {
                        CombinedContext(element, removed)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(startInterceptor, element)
                        } else {
                            val newLeft = CombinedContext(element, left)
                            // Example: accumulator CombinedContext(I, X) plus Y gives
                            // CombinedContext(I, CombinedContext(Y, X)).
                            CombinedContext(startInterceptor, newLeft)
                        }
                    }
                }
            }
        }
    }

    companion object {
        val TO_STRING: ContextFolder = ContextFolder(0)
        val COMBINE: ContextFolder = ContextFolder(1)
    }

}
