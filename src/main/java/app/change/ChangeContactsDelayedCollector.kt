/*
 * After a 200 ms delay, collects the edit-mode contact selection and passes each set to
 * ContactsSelectionUpdater. collectLatest cancels an unfinished update when a newer set arrives.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment
import contacts.Contact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

internal class ChangeContactsDelayedCollector(private val fragment: ChangeContactsFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    delay(200L)
    val defaultIndex = ChangeContactsFragment.defaultIndex
    // asStateFlow gives a read-only view, so this collector can't change the selection.
    fragment.editModeViewModel.contactSelection.asStateFlow().collectLatest(
        ContactsSelectionUpdater(fragment, null) as suspend (Set<Contact>) -> Unit
    )
}
}
