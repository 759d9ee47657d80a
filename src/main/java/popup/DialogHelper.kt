package popup

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.whymkj.swapout.R

/**
 * Loading and prompt overlay shown over a screen: show() puts up a spinner with a line of text,
 * showPrompt()/showDialog() an icon with text that closes itself after a moment; hide()/dismiss()
 * take it down. active tells whether it is up.
 */
class DialogHelper(val activity: Activity) {
    @JvmField
    var active = false

    private var dialog: Dialog? = null

    private val handler = Handler(Looper.getMainLooper())

    private val autoHide = Runnable { dismiss() }

    @JvmOverloads
    fun show(text: CharSequence = "", canCancel: Boolean = false) {
        open(text, 0, canCancel)
    }

    /** The code tells the prompt kind (101 success, 103 failure); every prompt closes after 1.5 s. */
    fun showPrompt(text: CharSequence, iconRes: Int, code: Int) {
        open(text, iconRes, true)
        handler.postDelayed(autoHide, PROMPT_MILLIS)
    }

    fun showDialog(text: CharSequence, iconRes: Int, code: Int) {
        showPrompt(text, iconRes, code)
    }

    fun hide() {
        dismiss()
    }

    fun dismiss() {
        handler.removeCallbacks(autoHide)
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
        active = false
    }

    private fun open(text: CharSequence, iconRes: Int, canCancel: Boolean) {
        dismiss()
        if (activity.isFinishing) return
        val d = Dialog(activity, R.style.PromptDialogStyle)
        d.setContentView(R.layout.dialog_prompt)
        val icon = d.findViewById<ImageView>(R.id.prompt_icon)!!
        val progress = d.findViewById<ProgressBar>(R.id.prompt_progress)!!
        val label = d.findViewById<TextView>(R.id.prompt_text)!!
        if (iconRes != 0) {
            icon.setImageResource(iconRes)
            icon.visibility = View.VISIBLE
            progress.visibility = View.GONE
        } else {
            icon.visibility = View.GONE
            progress.visibility = View.VISIBLE
        }
        label.text = text
        label.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        d.setCancelable(canCancel)
        d.setCanceledOnTouchOutside(canCancel)
        d.setOnDismissListener { active = false }
        dialog = d
        active = true
        d.show()
    }

    companion object {
        const val PROMPT_MILLIS = 1500L
    }
}
