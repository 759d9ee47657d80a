/*
 * Every show path goes through open, which first dismisses any overlay this helper already has up,
 * so at most one of its overlays is attached at a time. The overlay is added full-screen to the
 * activity's decor view. One main-looper Handler times the close of prompts, and it never times
 * the close of loading lines.
 */
package popup

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.overlay.PromptOverlayView
import app.overlay.PromptStyle

/**
 * Loading and prompt overlay shown over a screen (a PromptOverlayView over the activity's window):
 * show() puts up a line of text, showPrompt()/showDialog() an icon with text that closes itself
 * after a moment; hide()/dismiss() take it down. active tells whether it is up (the view clears it
 * when it leaves the window).
 */
class DialogHelper(val activity: Activity) {
    @JvmField
    var active = false

    /** The overlay now up. */
    @JvmField
    var view: PromptOverlayView? = null

    /**
     * Bound to the main looper, so the delayed close runs on the UI thread, where removing a view
     * is allowed.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Kept as one Runnable instance so dismiss can cancel a pending close with removeCallbacks,
     * which matches by identity.
     */
    private val autoHide = Runnable { dismiss() }

    @JvmOverloads
    fun show(text: CharSequence = "", canCancel: Boolean = false) {
        // A loading line gets no icon and no timed close, so it stays up until hide or dismiss is
        // called.
        open(text, 0, LOADING)
    }

    /** The code is the prompt's kind (101 success, 103 failure); every prompt closes after 1.5 s. */
    fun showPrompt(text: CharSequence, iconRes: Int, code: Int) {
        open(text, iconRes, code)
        // Posted after open, whose dismiss has already cleared any earlier pending close, so each
        // new prompt gets the full 1500 ms.
        handler.postDelayed(autoHide, PROMPT_MILLIS)
    }

    fun showDialog(text: CharSequence, iconRes: Int, code: Int) {
        showPrompt(text, iconRes, code)
    }

    fun hide() {
        dismiss()
    }

    fun dismiss() {
        // Cancelled first, so a close timed for an earlier prompt cannot later remove an overlay
        // that replaced it.
        handler.removeCallbacks(autoHide)
        // With no overlay, or with one already detached, nothing is removed and only the fields
        // are reset.
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        view = null
        active = false
    }

    private fun open(text: CharSequence, iconRes: Int, state: Int) {
        dismiss()
        // A finishing activity gets no overlay; after the dismiss above, view stays null and
        // active stays false.
        if (activity.isFinishing) return
        val overlay = PromptOverlayView(activity)
        overlay.controller = this
        overlay.style = PromptStyle(text.toString())
        overlay.state = state
        overlay.density = activity.resources.displayMetrics.density
        if (iconRes != 0) {
            overlay.setImageResource(iconRes)
            // the icon's half size, which the box leaves room for above the text
            overlay.closeHalfWidth = overlay.drawable.minimumWidth / 2
            overlay.closeHalfHeight = overlay.drawable.minimumHeight / 2
        }
        (activity.window.decorView as ViewGroup).addView(
            overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // view and active are set only once the overlay is attached to the decor view.
        view = overlay
        active = true
    }

    companion object {
        /**
         * A prompt shown at time t closes at t plus 1.5 s unless it is replaced or dismissed
         * first.
         */
        const val PROMPT_MILLIS = 1500L

        /** The overlay's state for a text-only loading line. */
        const val LOADING = 102
    }
}
