/*
 * A data class, so terms with equal sortBy and sortOrder are equal, and copyOf makes a
 * field-for-field copy.
 */
package app.media

/**
 * One sort term of a media query; toString gives the SQL text the queries join into their sort
 * order, e.g. "date_modified ASC".
 */
data class FileSortType(@JvmField val sortBy: SortBy, @JvmField val sortOrder: SortOrder) {
    override fun toString(): String = "${sortBy.column} ${sortOrder.name}"

    companion object {
        /**
         * Oldest modification first.
         */
        @JvmField
        val DEFAULT = FileSortType(SortBy.LastModified, SortOrder.ASC)

        @JvmStatic
        fun copyOf(sortType: FileSortType): FileSortType = sortType.copy()
    }
}
