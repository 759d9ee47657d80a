package app.replacement.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.YReplacementHomeFragment

class HomeLifecycleCollector(private val homeFragment: YReplacementHomeFragment) {
    suspend fun run() {
        // The block is restarted each time the fragment reaches CREATED and cancelled when it
        // drops below it.
        homeFragment.repeatOnLifecycle(Lifecycle.State.CREATED, LaunchCoroutine(2))
    }
}
