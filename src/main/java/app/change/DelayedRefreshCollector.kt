package app.change

import com.zalvenor.kreplacement.ui.change.ChangeAppFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class DelayedRefreshCollector(
    private val fragment: ChangeAppFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 100 ms, giving the list submitted just before time to be applied before the full
        // refresh.
        delay(100)
        // The adapter must be touched on the main thread, since this block is launched on IO: the
        // refresh is posted to the list there (PostAdapterUpdate).
        withContext(Dispatchers.Main, PostAdapterUpdate(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
