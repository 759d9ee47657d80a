/*
 * Runs TransferCodeStarter whenever the fragment's lifecycle is at least CREATED, cancels it below
 * that state, and suspends until the lifecycle is destroyed.
 */
package app.transfer2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment
import kotlinx.coroutines.CoroutineScope

suspend fun transferCodeLifecycleCollector(fragment: TransferCodeFragment)
{
    @Suppress("UNCHECKED_CAST")
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED, TransferCodeStarter(fragment) as suspend CoroutineScope.() -> Unit)
}
