/*
 * Single-method functional interface, so a lambda can serve as the release step.
 */
package app.io

/** Something that frees what it holds (RecordEditListener index 6). */
fun interface Releasable {
    fun release()
}
