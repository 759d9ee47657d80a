/*
 * Each constant carries its column name, which FileSortType.toString puts before the direction.
 */
package app.media

/** The MediaStore column a file list is sorted by. */
enum class SortBy(@JvmField val column: String) {
    Name("_display_name"),
    Size("_size"),
    LastModified("date_modified"),
}
