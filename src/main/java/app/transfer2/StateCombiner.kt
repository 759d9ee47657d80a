/*
 * Casts its two values and pairs them, so a sort type with 3 gives (sortType, 3). Values of any
 * other type throw ClassCastException.
 */
package app.transfer2

import app.media.FileSortType

/**
 * Combines the sort order and the reload count of the transfer lists into one state: a new value
 * whenever either changes.
 */
class StateCombiner : suspend (Any?, Any?) -> Pair<FileSortType, Int> {
    override suspend fun invoke(sortType: Any?, count: Any?): Pair<FileSortType, Int> =
        (sortType as FileSortType) to (count as Int)
}
