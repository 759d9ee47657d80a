/*
 * Builds the media picker's list pipeline: TransferListLoader transforms the view model's uiState,
 * TransferFlowCollector wraps the result, and MediaListUpdateJob collects it. transformLatest and
 * collectLatest both drop unfinished work when newer input arrives. The TransferMediaCollector
 * class lets a caller that passes a scope start this pipeline.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import recordui.TransferListLoader
import com.zalvenor.kreplacement.ui.transfer.MediaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.Continuation

suspend fun transferMediaCollector(fragment: TransferMediaFragment)
{
    val viewModel = fragment.getMediaViewModel().value as TransferViewModel
    val loadType = fragment.getLoadType()
    // flowOn moves uiState and TransferListLoader onto the IO dispatcher, and the stages after it
    // stay in the collector's context.
    val flow = viewModel.uiState.transformLatest(TransferListLoader(null, loadType, viewModel)).flowOn(Dispatchers.IO)
    val collector = TransferFlowCollector(flow, loadType, viewModel)
    collector.collectLatest(MediaListUpdateJob(fragment, null) as suspend (Any?) -> Unit)
}

/** MediaFragmentLauncher's handle on transferMediaCollector. */
class TransferMediaCollector(private val fragment: TransferMediaFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = transferMediaCollector(fragment)
}

/** The picker's view model and loadType under the names its jobs call. */
fun TransferMediaFragment.getMediaViewModel(): Lazy<MediaViewModel> = lazyOf(mediaModel)

fun TransferMediaFragment.getLoadType(): Int = loadType
