/*
 * A click listener for dialog buttons.
 */
package app.clicks

import android.app.Dialog
import android.view.View

/**
 * A dialog button: closes [dialog], then runs [action]. Kinds: 0 give up and 1 go on (the house
 * reward video's close confirm), 2 close and 3 suggestion (the feed ad's close dialog).
 */
class DialogClickListener(val dialog: Dialog, val action: () -> Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // The dialog is dismissed first, so the action runs with it closed. onClick never reads
        // kind.
        dialog.dismiss()
        action()
    }
}
