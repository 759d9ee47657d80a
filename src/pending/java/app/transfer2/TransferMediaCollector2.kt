package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun transferMediaCollector2(fragment: TransferMediaFragment) {
    fragment.editModeViewModel
        .selectionFlow(fragment.loadType9)
        .collectLatest {
            MediaSelectionUpdateJob(fragment)
        }
}
