package recordui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.record.RecordListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

private suspend fun RecordListFragment.recordLifecycleCollector() {
    // The body restarts each time the fragment reaches CREATED again and is cancelled when it
    // drops below that state.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        recordLifecycleBody()
    }
}

/** Runs the Java RecordLifecycleBody, which starts the page's four collectors in this scope. */
@Suppress("UNCHECKED_CAST")
private suspend fun RecordListFragment.recordLifecycleBody() = coroutineScope {
    (RecordLifecycleBody(this@recordLifecycleBody, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}

/** The page's collectors, launched on its view lifecycle. */
class RecordLifecycleCollector(private val fragment: RecordListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.recordLifecycleCollector()
}
