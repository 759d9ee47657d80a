package app.transfer2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment

suspend fun transferContactsObserver(fragment: TransferContactsFragment) {
    // The launcher restarts each time the lifecycle reaches CREATED and is cancelled when it drops
    // below.
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        ContactsFragmentLauncher(fragment)
    }
}

/** Starts the contacts picker's load job and selection mirror in this scope (ContactsFragmentLauncher). */
fun CoroutineScope.ContactsFragmentLauncher(fragment: TransferContactsFragment) {
    ContactsFragmentLauncher(fragment, null).invoke(this, null)
}
