package app.transfer2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment

class TransferAppCollector2(private val fragment: TransferAppFragment) {
    suspend fun run() {
        // Collection restarts each time the fragment reaches CREATED and is cancelled when it
        // drops below it.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            collectAppState(fragment)
        }
    }
}

/** Starts the app picker's list loader and selection mirror in this scope (TransferAppCollector). */
fun CoroutineScope.collectAppState(fragment: TransferAppFragment) {
    TransferAppCollector(fragment, null).invoke(this, null)
}
