/*
 * Runs LaunchCoroutine(2) under the fragment's lifecycle: repeatOnLifecycle starts it whenever the
 * fragment reaches CREATED, cancels it below that state, and resumes only after destruction.
 */
package app.replacement.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.YReplacementHomeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class HomeLifecycleCollector(private val homeFragment: YReplacementHomeFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        homeFragment.repeatOnLifecycle(Lifecycle.State.CREATED, LaunchCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
    }
}
