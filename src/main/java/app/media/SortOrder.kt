/*
 * FileSortType.toString writes name into the SQL, so renaming a constant changes the query.
 */
package app.media

/** Sort direction; the name is the SQL keyword. */
enum class SortOrder {
    ASC,
    DESC,
}
