/*
 * Runs ContactsLoadLauncher each time the fragment's lifecycle reaches CREATED and cancels it when
 * the lifecycle drops below that state.
 */
package app.change

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment
import kotlinx.coroutines.CoroutineScope

internal suspend fun ChangeContactsLifecycleCollector(fragment: ChangeContactsFragment) {
    val repeatState = Lifecycle.State.CREATED
    // repeatOnLifecycle suspends until the lifecycle is destroyed, so the caller stays suspended
    // until then.
    return fragment.repeatOnLifecycle(repeatState, ContactsLoadLauncher(fragment, null) as suspend CoroutineScope.() -> Unit)
}
