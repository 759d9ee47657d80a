/*
 * A suspend collector for lifecycle states. Only CREATED does anything: it sets every slot of
 * insertAdFlags to true. Every other state leaves the flags as they are.
 */
package app.callbacks

import androidx.lifecycle.Lifecycle
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel
import kotlin.coroutines.Continuation

/**
 * Watches the process lifecycle state: when the app goes to the background (CREATED), every tab's
 * insert-ad flag is set again.
 */
class LifecycleStateAction(val viewModel: TabSwitchInsertAdViewModel, val continuation: Continuation<Unit>?) :
    suspend (Lifecycle.State) -> Unit {
    override suspend fun invoke(state: Lifecycle.State) {
        if (state == Lifecycle.State.CREATED) {
            viewModel.insertAdFlags.fill(true)
        }
    }
}
