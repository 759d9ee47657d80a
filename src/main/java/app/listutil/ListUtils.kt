/*
 * Copying before wrapping keeps later changes to the source list out of the result.
 */
package app.listutil

import java.util.Collections

object ListUtils {
    /** A read-only copy of [list]. */
    @JvmStatic
    fun <T> toImmutableList(list: List<T>): List<T> = Collections.unmodifiableList(ArrayList(list))
}
