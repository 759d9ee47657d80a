package app.dialog

import android.view.View

/**
 * Index 0 cancels, any other confirms; dismissal always happens before the callback runs.
 */
class ActionDialogListener(val dialog: MessageConfirmDialog2, val index : Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when(index){
            0 ->{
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
