package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import contacts.Contact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

suspend fun transferContactsCollector(fragment: TransferContactsFragment) {
    // collectLatest cancels the previous update job whenever the selection changes again.
    fragment.editModeViewModel.selectedItems.asStateFlow().collectLatest {
        ContactsSelectionUpdateJob(fragment)
    }
}

/** The contacts picker's choice, as the selection mirror collects it. */
private val Lazy<EditModeViewModel>.selectedItems: MutableStateFlow<Set<Contact>>
    get() = value.contactSelection

/** ContactsFragmentLauncher's handle on transferContactsCollector. */
class TransferContactsCollector(private val fragment: TransferContactsFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = transferContactsCollector(fragment)
}

/** The loaded contacts handed to the list (ContactsListUpdateJob), run in TransferContactsLambda's launch. */
fun TransferContactsCollector(fragment: TransferContactsFragment, contacts: List<*>): suspend CoroutineScope.() -> Unit = {
    ContactsListUpdateJob(fragment, contacts, null).invoke(this, null)
}

/** Mirrors the contacts picker's choice (its value now) into its adapter and select-all button. */
fun ContactsSelectionUpdateJob(fragment: TransferContactsFragment) {
    ContactsSelectionUpdateJob(fragment, null).invoke(fragment.editModeViewModel.selectedItems.value, null)
}
