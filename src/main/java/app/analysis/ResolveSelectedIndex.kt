/*
 * Casts both arguments, so a granted that is not a Boolean or an index that is not an Int throws.
 * For example, (2, true) gives 2 and (2, false) gives -1.
 */
package app.analysis

/**
 * Combines the selected index with the permission flag: without permission the index is -1, so
 * the lists fall back to their placeholders.
 */
class ResolveSelectedIndex(arity: Int, completion: Any?) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(index: Any?, granted: Any?): Any? =
        if (granted as Boolean) index as Int else -1
}
