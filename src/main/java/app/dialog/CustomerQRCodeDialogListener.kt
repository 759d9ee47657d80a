/*
 * Click handler for a QR code dialog: index 0 only dismisses, and any other index runs onConfirm
 * before dismissing.
 */
package app.dialog

import android.view.View

import com.zalvenor.kreplacement.dialog.CustomerQRCodeDialog

class CustomerQRCodeDialogListener(val dialog: CustomerQRCodeDialog, val index : Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when(index){
            0 ->{
                dialog.dismiss()
            }
            else ->{
                // onConfirm runs while the dialog is still showing.
                dialog.onConfirm.invoke()
                dialog.dismiss()
            }
        }
    }
}
