/*
 * Shows each event from InstallActivity's event flow on the activity, collecting only while it is
 * at least started.
 */
package app.transfer2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.InstallActivity
import kotlinx.coroutines.launch

/**
 * 处理事件
 */
class InstallActivityCollector(private val activity: InstallActivity) {
    suspend fun collectEvents() {
        // Cancels collection on stop and relaunches it on each start; suspends until the lifecycle
        // is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                InstallActivity.eventFlow.collect { event ->
                    activity.showEvent(event)
                }
            }
        }
    }
}
