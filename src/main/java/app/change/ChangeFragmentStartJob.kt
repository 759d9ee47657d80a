/*
 * Coroutine body that ties a LaunchNoOpJob to the fragment's lifecycle, running it while the
 * fragment is at least CREATED.
 */
package app.change

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.change.ChangeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ChangeFragmentStartJob(private val fragment: ChangeFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ChangeFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, restarting the block each
        // time CREATED is reached again.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, LaunchNoOpJob(2, null) as suspend CoroutineScope.() -> Unit)
    }
}
