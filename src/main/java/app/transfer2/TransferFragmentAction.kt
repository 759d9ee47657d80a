/*
 * No-argument callback for the transfer fragment. Kinds 0 and 1 both set the view model's
 * adHandled flag, and any other kind opens the record list through RecordListActivity.start with
 * 0.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.record.RecordListActivity
import com.zalvenor.kreplacement.ui.transfer.TransferFragment

class TransferFragmentAction(val fragment: TransferFragment, val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1 -> fragment.viewModel.value.adHandled =
                true

            else -> {
                val requireContext = fragment.requireContext()
                RecordListActivity.start(0, requireContext)
            }
        }
    }
}
