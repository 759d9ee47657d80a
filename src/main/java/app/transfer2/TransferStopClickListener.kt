/*
 * Stops the transfer and returns to the main screen when the stop view is clicked.
 */
package app.transfer2

import android.content.Intent
import android.view.View
import com.zalvenor.kreplacement.ui.main.MainActivity
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment

class TransferStopClickListener(
    private val fragment: TransferStopFragment,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        onClick(p1)
    }

    /**
     * The transfer stops first, then MainActivity starts, and then the hosting activity finishes
     * so that the stop screen is not left behind.
     */
    private fun onClick(it: View) {
        fragment.transferService.value.stopTransfer()
        fragment.startActivity(Intent(fragment.activity, MainActivity::class.java))
        fragment.requireActivity().finish()
    }
}
