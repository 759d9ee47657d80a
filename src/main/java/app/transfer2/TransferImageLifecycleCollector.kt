package app.transfer2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment

suspend fun transferImageLifecycleCollector(fragment: TransferImageFragment) {
    // TransferImageLoadJob restarts on every return to CREATED and is cancelled when the fragment
    // drops below it.
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED, TransferImageLoadJob(fragment))
}

/** Starts the picker's loader and its two selection mirrors in this scope (TransferImageLoadJob). */
fun TransferImageLoadJob(fragment: TransferImageFragment): suspend CoroutineScope.() -> Unit =
    { TransferImageLoadJob(fragment, null).invoke(this, null) }
