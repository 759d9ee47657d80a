/*
 * getCategory sizes each key: APPS from installed packages, the rest from media queries.
 */
package app.files

/** The rows of the storage legend that the repository sizes (the system row comes from StatFs). */
enum class CategoryKey {
    APPS,
    VIDEOS,
    MUSIC,
    IMAGES,
    OTHERS,
}
