/*
 * Runs the receive fragment's lifecycle collection again each time the fragment reaches CREATED,
 * until the lifecycle is destroyed.
 */
package app.transfer2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment

class TransferReceiveLifecycleCollector(private val fragment: TransferReceiveFragment) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            collectReceiveLifecycle(fragment)
        }
    }
}
