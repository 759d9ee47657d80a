/*
 * Predicate that matches an ExpendItem when it is not a group and its file has the same path and
 * name as the target's file.
 */
package app.change

import app.data.ExpendItem

class SameFileMatcher(private val kind: Int, private val target: ExpendItem) : (ExpendItem) -> Boolean {
    constructor(target: ExpendItem, kind: Int) : this(kind, target)

    override fun invoke(item: ExpendItem): Boolean {
        return matches(item)
    }

    fun matches(item: ExpendItem): Boolean {
        // Every branch applies the same test, so kind does not change the result; a null file on a
        // non-group item or on the target throws NullPointerException.
        return when (kind) {
            0 -> !item.isGroup && item.file!!.path == target.file!!.path && item.file!!.name == target.file!!.name
            1 -> !item.isGroup && item.file!!.path == target.file!!.path && item.file!!.name == target.file!!.name
            else -> !item.isGroup && item.file!!.path == target.file!!.path && item.file!!.name == target.file!!.name
        }
    }
}
