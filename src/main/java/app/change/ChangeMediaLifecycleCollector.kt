/*
 * Runs ChangeMediaLaunch through repeatOnLifecycle while the fragment is at least CREATED,
 * cancelling it once the fragment is destroyed; collect suspends until then.
 */
package app.change

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment

class ChangeMediaLifecycleCollector(private val fragment: ChangeMediaFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collect()


    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, ChangeMediaLaunch(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
