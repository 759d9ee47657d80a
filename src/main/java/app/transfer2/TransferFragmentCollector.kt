/*
 * Collects the transfer fragment's state only while its lifecycle is at least CREATED.
 */
package app.transfer2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TransferFragmentCollector(private val fragment: TransferFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The second argument is ignored; this constructor only allows the same launch shape as the
     * other collectors.
     */
    constructor(fragment: TransferFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // repeatOnLifecycle restarts the block each time the fragment reaches CREATED and cancels
        // it when the lifecycle falls below CREATED.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            collectTransferFragment(2)
        }
    }
}
