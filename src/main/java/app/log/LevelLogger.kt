/*
 * Logs at java.util.logging levels; the second overload also carries a throwable.
 */
package app.log

import java.util.logging.Level

/** A log that takes a level, with or without a throwable. */
interface LevelLogger {
    fun log(level: Level, message: String)
    fun log(level: Level, message: String, throwable: Throwable)
}
