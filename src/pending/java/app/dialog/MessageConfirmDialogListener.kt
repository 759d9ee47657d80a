package app.dialog

import android.view.View

import com.zalvenor.kreplacement.dialog.MessageConfirmDialog

/**
 * Index 0 dismisses then runs onCancel; every other index dismisses then runs onConfirm.
 */
class MessageConfirmDialogListener(val dialog: MessageConfirmDialog, val index : Int) : (View) -> Unit {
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
