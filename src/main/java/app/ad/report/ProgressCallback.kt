/*
 * Single-method listener; progress arrives as a plain Int.
 */
package app.ad.report

/** Told the progress (0..100) of a running step. */
interface ProgressCallback {
    fun onProgress(progress: Int)
}
