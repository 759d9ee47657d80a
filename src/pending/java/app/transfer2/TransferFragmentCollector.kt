package app.transfer2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferFragment

class TransferFragmentCollector(private val fragment: TransferFragment) {
    suspend fun run() {
        // The argument 2 is passed unchanged on every restart at CREATED.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            collectTransferFragment(2)
        }
    }
}
