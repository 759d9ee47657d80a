/*
 * Zero-argument action that dismisses the given dialog when invoked.
 */
package app.dialog

class DialogDismissAction(val dialog: AppDialog, val index : Int) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
