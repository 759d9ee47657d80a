/*
 * Runs LaunchFileListJobs each time the activity reaches STARTED and cancels it when the activity
 * drops below STARTED. run() suspends until the lifecycle is destroyed.
 */
package app.analysis

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.files.FileListActivity

class StartedLifecycleCollector(private val activity: FileListActivity) {

    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, LaunchFileListJobs(activity))
    }
}
