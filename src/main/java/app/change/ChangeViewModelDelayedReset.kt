/*
 * Waits 25 seconds, then sets the view model's timedOut flag to true if no file types have arrived
 * by then.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import kotlinx.coroutines.delay

internal suspend fun ChangeViewModelDelayedReset(viewModel: ChangeViewModel) {
    delay(25000L)
    // An empty fileTypes sets the flag; with one or more entries the flag is left as it is.
    if (viewModel.fileTypes.size < 1) {
        val stateFlow = viewModel.timedOut
        // Retry until the flag has been switched to true.
        while (true) {
            val currentValue = stateFlow.value
            // compareAndSet fails only if another writer changed the value in between; the loop
            // rereads it and tries again.
            if (stateFlow.compareAndSet(currentValue, true)) break
        }
    }
}
