package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun transferMediaCollector2(fragment: TransferMediaFragment) {
    fragment.editModeViewModel
        .selectedFlow(fragment.loadType)
        .collectLatest {
            MediaSelectionUpdateJob(fragment)
        }
}

/** MediaFragmentLauncher's handle on transferMediaCollector2. */
class TransferMediaCollector2(private val fragment: TransferMediaFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = transferMediaCollector2(fragment)
}

/** Mirrors the picker's chosen files (the loadType's selection now) into its adapter and select-all button. */
fun MediaSelectionUpdateJob(fragment: TransferMediaFragment) {
    MediaSelectionUpdateJob(fragment, null).invoke(fragment.editModeViewModel.selectedFlow(fragment.loadType).value, null)
}
