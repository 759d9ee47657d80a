package recordui

import androidx.lifecycle.ViewModel

import com.zalvenor.kreplacement.ui.record.RecordViewModel
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import app.media.FileCategoryType
import app.media.FileSortType
import kotlinx.coroutines.flow.FlowCollector

// Mode 0 emits the selection flag kept by a RecordViewModel; any other mode loads the transfer files
// of the given receive type from a TransferViewModel.
suspend fun FlowCollector<Any?>.loadTransferList(
  mode: Int,
  viewModel: ViewModel,
  receiveType: Int,
  sortType: Any?,
) {
  // Mode 0 returns only the boolean flag for this receive type, false when the map holds no entry.
  if (mode == 0) {
    val z = (viewModel as RecordViewModel).selectedMap.get(receiveType, false)
    emit(z)
  } else {
    val transferViewModel = viewModel as TransferViewModel
    // Types 0, 1, 2 and 4 pass through categoryText with no extras, which yields the category
    // unchanged; type 3 passes directly, anything else falls back to QUERY_OTHER.
    val result = TransferViewModel.requireState(transferViewModel).listFiles(
      when (receiveType) {
        0 -> categoryText(FileCategoryType.QUERY_TYPE_0, *emptyArray())
        1 -> categoryText(FileCategoryType.QUERY_TYPE_1, *emptyArray())
        2 -> categoryText(FileCategoryType.QUERY_TYPE_2, *emptyArray())
        3 -> FileCategoryType.QUERY_TYPE_3
        4 -> categoryText(FileCategoryType.QUERY_TYPE_4, *emptyArray())

        else -> FileCategoryType.QUERY_OTHER
      }
      , sortType as FileSortType
    )
    // Only receive type 1 replaces pendingList, so other types leave the previous pending contents
    // intact.
    if (receiveType == 1) {
      transferViewModel.pendingList.clear()

      transferViewModel.pendingList.addAll(result)
    }
    emit(result)
  }
}

/**
 * Concatenates the category and each extra in order, for example "a" plus "b" and "c" gives "abc".
 */
private inline fun categoryText(
  category: String,
  vararg extras: String,
): String = buildString {
  append(category)
  extras.forEach { append(it) }
}

/**
 * loadTransferList as the block of a transformLatest, as its callers build it: (tab, RecordViewModel)
 * for mode 0; (null, receiveType, TransferViewModel) for the file lists, whose sort comes with each
 * (sort, count) state of TransferViewModel.uiState.
 */
class TransferListLoader(
  private val sortType: Any?,
  private val receiveType: Int,
  private val viewModel: ViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

  constructor(receiveType: Int, viewModel: ViewModel) : this(null, receiveType, viewModel)

  override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) =
    if (viewModel is RecordViewModel) collector.loadTransferList(0, viewModel, receiveType, sortType)
    else collector.loadTransferList(1, viewModel, receiveType, sortType ?: (value as Pair<*, *>).first)
}
