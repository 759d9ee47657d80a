package app.transfer2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment

suspend fun transferContactsObserver(fragment: TransferContactsFragment) {
    // The launcher restarts each time the lifecycle reaches CREATED and is cancelled when it drops
    // below.
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        ContactsFragmentLauncher(fragment)
    }
}
