/*
 * Restarts TransferSendLoadJob each time the fragment reaches CREATED, cancels it when the
 * lifecycle falls below that state, and suspends until destruction.
 */
package app.transfer2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment

suspend fun transferSendLifecycleCollector(fragment: TransferSendFragment)
{
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED, TransferSendLoadJob(fragment) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}
