/*
 * Adapts a view action to ViewUtils' debounced listener: the listener's single argument is
 * ignored, and the action always receives the receiver view.
 */
package extensions

import android.view.View
import app.filecache.ViewUtils

/** A click listener that ignores taps coming too fast after the last one (ViewUtils' debounce). */
fun View.setOnDebouncedClickListener(action: (View) -> Unit) {
    ViewUtils.setDebouncedClickListener(this) { _: Any? -> action(this) }
}
