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
        if (viewModel is com.zalvenor.kreplacement.ui.transfer.TransferViewModel) {
            // The other mode of loadTransferList: the files of receive type 1 images, 2 videos,
            // 3 audio, else documents, newest first; type 1 also replaces pendingList.
            val type = when (receiveType) {
                1 -> app.media.FileCategoryType.IMAGE
                2 -> app.media.FileCategoryType.VIDEO
                3 -> app.media.FileCategoryType.AUDIO
                else -> app.media.FileCategoryType.DOCUMENT
            }
            val result = com.zalvenor.kreplacement.ui.transfer.TransferViewModel.requireState(viewModel).queryFiles(type, null)
            if (receiveType == 1) {
                viewModel.pendingList.clear()
                viewModel.pendingList.addAll(result)
            }
            collector.emit(result)
            return
        }
        // Mode 0, as loadTransferList (TransferListLoader.kt) does it for a RecordViewModel.
        collector.emit((viewModel as RecordViewModel).selectedMap.get(receiveType, false))
    }
}
