package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import kotlinx.coroutines.flow.collectLatest

class TransferReceiveCollector(private val fragment: TransferReceiveFragment) {
    suspend fun run() {
        (fragment.receiveViewModel.value as TransferViewModel).isRunningFlow.collectLatest(collectReceiveState(fragment))
    }
}
