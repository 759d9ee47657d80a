/*
 * Collects the view model's sendFlow into ConfirmDialogShower while the calling coroutine runs;
 * collectLatest cancels a handler still running when a newer value arrives. ConfirmDialogShower2
 * casts that shower to a Boolean handler, and the class form lets TransferSendLoadJob start the
 * collection.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun TransferSendCollector2(fragment: TransferSendFragment)
{
    (fragment.getLazyViewModel().value as TransferViewModel).sendFlow.collectLatest(
        ConfirmDialogShower2(fragment)
    )
}

/** The form TransferSendLoadJob launches. */
class TransferSendCollector2(private val fragment: TransferSendFragment, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = TransferSendCollector2(fragment)
}

/** A back press on the send page (isRunning turns true): ConfirmDialogShower asks first. */
@Suppress("UNCHECKED_CAST")
fun ConfirmDialogShower2(fragment: TransferSendFragment) = ConfirmDialogShower(fragment, null) as suspend (Boolean) -> Unit
