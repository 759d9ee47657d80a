package app.replacement.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.YReplacementRecordFragment

class RecordLifecycleCollector(private val recordFragment: YReplacementRecordFragment) {
    suspend fun run() {
        // Restarts the record jobs on every return to CREATED, cancelling them when the fragment
        // drops below it.
        recordFragment.repeatOnLifecycle(Lifecycle.State.CREATED, StartJobsCoroutine(recordFragment))
    }
}
