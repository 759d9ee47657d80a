/*
 * One listener serves both buttons of the suggestion dialog, and the order of the arguments
 * decides whether onOk runs before the dialog closes.
 */
package app.feed

import android.app.Dialog
import android.view.View

/**
 * The "other suggestion" dialog's buttons: built as (dialog, view, onOk) it closes the dialog; built
 * as (dialog, onOk, view) it sends the suggestion (runs onOk) and closes the dialog.
 */
class RecordListLifecycleAction(val dialog: Dialog, val first: Any, val second: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only a Function0 in first is run, so the cancel form, which puts the view first, only
        // dismisses.
        if (first is Function0<*>) {
            first.invoke()
        }
        dialog.dismiss()
    }
}
