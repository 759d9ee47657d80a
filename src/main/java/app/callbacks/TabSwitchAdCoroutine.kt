/*
 * Suspends for as long as the caller's coroutine runs, feeding the process lifecycle's state after
 * each lifecycle event to LifecycleStateAction. collectLatest cancels the handler's previous run
 * whenever a new state arrives, and cancelling the caller removes the observer through awaitClose.
 */
package app.callbacks

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun tabSwitchAdCoroutine(viewModel: TabSwitchInsertAdViewModel) {
    val processLifecycle = ProcessLifecycleOwner.get().lifecycle
    val handler = LifecycleStateAction(viewModel, null)
    // The lifecycle's state after each event (this lifecycle version has no currentStateFlow).
    val currentStateFlow = callbackFlow {
        val observer = LifecycleEventObserver { _, _ -> trySend(processLifecycle.currentState) }
        processLifecycle.addObserver(observer)
        awaitClose { processLifecycle.removeObserver(observer) }
    }
    currentStateFlow.collectLatest(handler)
}
