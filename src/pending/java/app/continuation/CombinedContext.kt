/*
 * Immutable coroutine context kept as a linked chain: element is the outermost entry and left
 * holds the rest, ending in a single Element rather than an empty context. Lookups walk from
 * outermost inward, fold visits entries innermost first, and minusKey rebuilds only the chain in
 * front of a removed key.
 */
package app.continuation

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) :
    CoroutineContext, Serializable {
    // number of elements held by this context
    private fun size(): Int {
        var result = 1
        var accumulator: CoroutineContext = this
        while (true) {
            // Example: CombinedContext(a, CombinedContext(b, c)) counts 3.
            accumulator = (accumulator as? CombinedContext)?.left ?: return result
            ++result
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Keys are unique within a context, so equal size plus every entry of this being found in
        // other proves equality regardless of order.
        if (other !is CombinedContext || other.size() != this@CombinedContext.size()) {
            return false
        }
        var cur = this@CombinedContext
        while (true) {
            if (other[cur.element.key] != cur.element) {
                return false
            }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // Relies on the innermost left being an Element, which minusKey keeps by returning
                // a bare element instead of wrapping an empty context.
                val nextNext = next as Element
                return other[nextNext.key] == nextNext
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun <E : Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Summing the hashes ignores order, matching equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning the same instance lets callers check with === that the key was absent.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    /**
     * Example: CombinedContext(b, a) prints [a, b].
     */
    override fun toString(): String = "[" + (fold<Any?>("", ContextFolder.TO_STRING) as String) + "]"

}
