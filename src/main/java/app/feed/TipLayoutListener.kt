/*
 * Runs on every global layout and hides the tip when more than a quarter of the root's height lies
 * below the visible frame.
 */
package app.feed

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

/**
 * Keeps the suggestion dialog's tip out from under the soft keyboard: while the keyboard covers
 * part of the window the tip is hidden.
 */
class TipLayoutListener(val tipView: TextView, val root: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val covered = root.rootView.height - visible.bottom
        // For example, with a height of 2000 and a visible bottom of 1200, 800 is covered, which
        // is more than 500, so the tip hides.
        if (covered > root.rootView.height / 4) {
            tipView.visibility = View.GONE
        }
    }
}
