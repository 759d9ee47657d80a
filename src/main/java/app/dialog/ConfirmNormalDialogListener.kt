package app.dialog

import android.view.View

import com.zalvenor.kreplacement.dialog.ConfirmNormalDialog

/**
 * Index 1 is the cancel button; any other index (0, the sure button) confirms. The dialog is dismissed before the
 * callback runs.
 */
class ConfirmNormalDialogListener(val dialog: ConfirmNormalDialog, val index : Int) : (View) -> Unit {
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
