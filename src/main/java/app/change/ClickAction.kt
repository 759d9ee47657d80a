/*
 * Both invoke and onClick are abstract here, so implementers must supply both.
 */
package app.change

import android.view.View

/** A click handler given to ViewUtils.setDebouncedClickListener: invoke(view) runs onClick(view). */
interface ClickAction : (View) -> Unit {
    fun onClick(view: View)
}
