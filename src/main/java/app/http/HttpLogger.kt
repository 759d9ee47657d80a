/*
 * Single-method sink for HTTP log lines; each implementation picks the destination.
 */
package app.http

/** Where HTTP log lines go. */
interface HttpLogger {
    fun log(message: String)
}
