package app.callbacks

import androidx.lifecycle.ProcessLifecycleOwner
import app.koin.KoinScopeHelper
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel

suspend fun tabSwitchAdCoroutine(viewModel: TabSwitchInsertAdViewModel) {
    // This watches the whole process's lifecycle, not one activity.
    val processLifecycle = ProcessLifecycleOwner.get().lifecycle
    val handler = LifecycleStateAction(viewModel, null)
    // Collecting the latest value means that a new state cancels any handling still running for
    // the previous one.
    KoinScopeHelper.collectLatest(processLifecycle.currentStateFlow, handler)
}
