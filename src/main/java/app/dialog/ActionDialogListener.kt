package app.dialog

import android.view.View

/**
 * Index 1 cancels, any other (0, the sure button) confirms; dismissal always happens before the callback runs.
 */
class ActionDialogListener(val dialog: MessageConfirmDialog2, val index : Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when(index){
            1 ->{
                dialog.dismiss()
                dialog.onCancel.invoke()
            }
            else ->{
                dialog.dismiss()
                dialog.onConfirm.invoke()
            }
        }
    }
}
