/*
 * Coroutine body that runs LaunchSelectAllJob for this SelectAllFragment while the fragment is at
 * least CREATED, restarting it whenever that state is reached again.
 */
package app.change

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.change.SelectAllFragment
import kotlinx.coroutines.CoroutineScope

class SelectAllFragmentStartJob(private val fragment: SelectAllFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, LaunchSelectAllJob(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
