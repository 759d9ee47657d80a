package app.transfer2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment

suspend fun transferImageLifecycleCollector(fragment: TransferImageFragment) {
    // TransferImageLoadJob restarts on every return to CREATED and is cancelled when the fragment
    // drops below it.
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED, TransferImageLoadJob(fragment))
}
