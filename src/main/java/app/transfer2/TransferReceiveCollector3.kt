package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun transferReceiveCollector3(fragment: TransferReceiveFragment) {
    // A new flow value cancels the list collection started for the previous one.
    fragment.transferManager.flow.collectLatest {
        ReceiveListCollector(fragment, null).invoke(it, null)
    }
}
