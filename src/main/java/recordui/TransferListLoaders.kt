package recordui

import androidx.lifecycle.ViewModel
import com.zalvenor.kreplacement.ui.record.RecordViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * loadTransferList as the transform of a transformLatest: for a RecordViewModel (mode 0) it emits
 * the select-all flag of tab receiveType each time the upstream emits.
 */
class TransferListLoader(
    private val sortType: Any?,
    private val receiveType: Int,
    private val viewModel: ViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    constructor(receiveType: Int, viewModel: ViewModel) : this(null, receiveType, viewModel)

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Mode 0, as loadTransferList (TransferListLoader.kt) does it for a RecordViewModel.
        collector.emit((viewModel as RecordViewModel).selectedMap.get(receiveType, false))
    }
}
