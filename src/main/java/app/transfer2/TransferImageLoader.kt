/*
 * Builds the image list pipeline for the transfer image fragment. A TransferListLoader transforms
 * each uiState value on the IO dispatcher, TransferFlowCollector wraps the result with loadType8
 * and the view model, and ImageListUpdater collects it.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import recordui.TransferListLoader

public class TransferImageLoader(val fragment: TransferImageFragment) : suspend (CoroutineScope) -> Unit {
    /** TransferImageLoadJob's form. */
    constructor(fragment: TransferImageFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = load()

    public suspend fun load() {
        val viewModel = fragment.transferViewModel
        val loadType8 = fragment.loadType8

        // transformLatest cancels a transform that is still running when a newer uiState arrives.
        val flow = viewModel.uiState.transformLatest(
            TransferListLoader(null, loadType8, viewModel)
        )
        val collectedFlow = flow.flowOn(Dispatchers.IO)

        val filteredFlow = TransferFlowCollector(collectedFlow, loadType8, viewModel)
        val collector = ImageListUpdater(fragment, null) as suspend (Any?) -> Unit

        // collectLatest likewise cancels an ImageListUpdater run that is still busy with the
        // previous value.
        filteredFlow.collectLatest(collector)
    }
}
