package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import recordui.TransferListLoader

suspend fun transferMediaCollector(fragment: TransferMediaFragment)
{
    val viewModel = fragment.getMediaViewModel().value as TransferViewModel
    val loadType = fragment.getLoadType()
    // The items flow is combined with a TransferListLoader for this load type before being passed
    // to TransferFlowCollector.
    val flow = y7.g1_2.t(y7.g1_2.H(viewModel.itemsFlow, TransferListLoader(loadType, viewModel)), v7.m0_2.b)
    val collector = TransferFlowCollector(flow, loadType, viewModel)
    // Each result is handed to MediaListUpdateJob for this fragment.
    y7.g1_2.l(collector, MediaListUpdateJob(fragment))
}
