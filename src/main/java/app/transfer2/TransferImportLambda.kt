/*
 * Handles a click chosen by i: 0 and 1 both open MainActivity and finish the host activity, so it
 * leaves the back stack, while any other value opens ImportDetailActivity and keeps the current
 * screen.
 */
package app.transfer2

import android.content.Intent
import android.view.View
import com.zalvenor.kreplacement.ui.main.MainActivity
import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity
import com.zalvenor.kreplacement.ui.transfer.TransferImportFragment

class TransferImportLambda(
    private val fragment: TransferImportFragment,
    private val i: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        if (i != 0) {
            if (i != 1) {
                fragment.startActivity(Intent(fragment.getActivity(), ImportDetailActivity::class.java))
            } else {
                fragment.startActivity(Intent(fragment.getActivity(), MainActivity::class.java))
                fragment.requireActivity().finish()
            }
        } else {
            fragment.startActivity(Intent(fragment.getActivity(), MainActivity::class.java))
            fragment.requireActivity().finish()
        }
    }
}
