package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment

/**
 * Pairs the view model's selection flow with a SelectionGroupSyncer bound to this fragment.
 */
suspend fun TransferImageCollector2(fragment: TransferImageFragment)
{
    y7.g1_2.l(
        fragment.getViewModel().selectionFlow,
        SelectionGroupSyncer(fragment)
    )
}
