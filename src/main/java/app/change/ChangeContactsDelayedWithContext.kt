/*
 * Waits 100 ms, then runs ContactsPostJob on the main thread and suspends until it finishes.
 */
package app.change

import kotlinx.coroutines.CoroutineScope
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun ChangeContactsDelayedWithContext(fragment: ChangeContactsFragment) {
    delay(100L)
    withContext(
        Dispatchers.Main,
        ContactsPostJob(fragment, null) as suspend CoroutineScope.() -> Unit
    )
}
