/*
 * A single call, exit; each implementation decides how the process ends.
 */
package app.system

/** Ends the app's process. */
interface ProcessExit {
    fun exit()
}
