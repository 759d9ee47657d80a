/*
 * Turns a button click into a yes/no answer: index 0 reports false, any other index reports true.
 */
package app.dialog

import android.view.View

class ConfirmChoiceListener(val listener: (Boolean, () -> Unit) -> Unit, val dialog: AppDialog, val index : Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when(index){
            0 ->{
                // The dialog stays open until the listener invokes the passed dismiss action.
                listener(false, DialogDismissAction(dialog,0))
            }
            else ->{
                listener(true, DialogDismissAction(dialog,1))
            }
        }
    }
}
