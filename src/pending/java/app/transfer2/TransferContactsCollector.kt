package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun transferContactsCollector(fragment: TransferContactsFragment) {
    // collectLatest cancels the previous update job whenever the selection changes again.
    fragment.editModeViewModel.selectedItems.asStateFlow().collectLatest {
        ContactsSelectionUpdateJob(fragment)
    }
}
