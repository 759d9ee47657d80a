/*
 * Runs StartJobsCoroutine for the record fragment inside repeatOnLifecycle(CREATED): it restarts
 * each time the fragment re-enters CREATED and is cancelled when the fragment drops below it, and
 * this call suspends until the lifecycle is destroyed.
 */
package app.replacement.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.YReplacementRecordFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RecordLifecycleCollector(private val recordFragment: YReplacementRecordFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        recordFragment.repeatOnLifecycle(Lifecycle.State.CREATED, StartJobsCoroutine(recordFragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
