package app.dialog

import android.view.View

import com.zalvenor.kreplacement.dialog.MessageConfirmDialog

/**
 * Index 1 (the cancel button) dismisses then runs onCancel; every other index (0, the sure
 * button) dismisses then runs onConfirm.
 */
class MessageConfirmDialogListener(val dialog: MessageConfirmDialog, val index : Int) : (View) -> Unit {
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
