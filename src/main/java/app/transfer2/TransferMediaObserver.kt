/*
 * Runs MediaFragmentLauncher in a fresh scope each time the fragment's lifecycle reaches CREATED.
 * repeatOnLifecycle cancels that scope when the lifecycle falls below CREATED, and it suspends
 * until the lifecycle is destroyed.
 */
package app.transfer2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment

suspend fun transferMediaObserver(fragment: TransferMediaFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        MediaFragmentLauncher(fragment)
    }
}

/** Starts the media picker's two collectors in this scope (MediaFragmentLauncher). */
fun CoroutineScope.MediaFragmentLauncher(fragment: TransferMediaFragment) {
    MediaFragmentLauncher(fragment, null).invoke(this, null)
}
