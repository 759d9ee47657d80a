/*
 * Click listener for the transfer fragment, where kind picks the action: 0 opens the scan screen
 * and 1 opens the file list. Any other value asks the host activity for permission, passing a
 * TransferFragmentAction of kind 2, which opens the record list.
 */
package app.transfer2

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zalvenor.kreplacement.ui.files.FileListActivity
import com.zalvenor.kreplacement.ui.main.BaseActivity
import com.zalvenor.kreplacement.ui.transfer.ScanActivity
import com.zalvenor.kreplacement.ui.transfer.TransferFragment

class TransferClickHandler(val fragment: TransferFragment, val kind: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val requireContext = fragment.requireContext()
                ScanActivity.start(1, requireContext)
            }

            1 -> fragment.startActivity(Intent(fragment.activity, FileListActivity::class.java))

            else -> {
                // The cast throws unless the host activity is a BaseActivity.
                val requireActivity: FragmentActivity = fragment.requireActivity()
                (requireActivity as BaseActivity).requestPermission(TransferFragmentAction(fragment, 2))
            }
        }
    }
}
