package app.change

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment

class ChangeMediaLifecycleCollector(private val fragment: ChangeMediaFragment) {

    suspend fun collect() {
        // Collection restarts each time the fragment reaches CREATED and is cancelled when it
        // drops below that state.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, ChangeMediaLaunch(fragment))
    }
}
