/*
 * Pairs a value, which may be null, with the one-method listener that later receives it.
 */
package callbacks

/** A result kept back until a dialog closes (DialogCallback kind 7 hands it on). */
class PendingResult(@JvmField val listener: Listener, @JvmField val value: Any?) {
    fun interface Listener {
        fun onResult(value: Any?)
    }
}
