/*
 * Runs ChangeAppLaunch inside repeatOnLifecycle(CREATED), which starts it each time the fragment
 * reaches CREATED and cancels it when the lifecycle drops below that state.
 */
package app.change

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.change.ChangeAppFragment
import kotlinx.coroutines.CoroutineScope

internal class LifecycleCollector(
    private val fragment: ChangeAppFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, ChangeAppLaunch(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
