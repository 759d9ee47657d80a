package recordui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.record.RecordListFragment

private suspend fun RecordListFragment.recordLifecycleCollector() {
    // The body restarts each time the fragment reaches CREATED again and is cancelled when it
    // drops below that state.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        recordLifecycleBody()
    }
}
