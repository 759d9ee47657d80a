/*
 * HORIZONTAL and VERTICAL are both linear; GRID is the only non-linear style.
 */
package app.filecache

/** How DefaultDecoration sees a list's layout: a linear list either way, or a grid. */
enum class LayoutStyle {
    HORIZONTAL,
    VERTICAL,
    GRID
}
