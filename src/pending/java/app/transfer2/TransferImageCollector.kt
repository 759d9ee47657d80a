package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * 收集列表状态
 */
class TransferImageCollector(private val fragment: TransferImageFragment) {
    /**
     * collectLatest cancels an unfinished updateUI when a newer list arrives.
     */
    suspend fun collectTransferState() {
        fragment.editModeViewModel.itemsFlow(
            fragment.loadType8
        ).collectLatest { fragment.updateUI() }
    }
}
