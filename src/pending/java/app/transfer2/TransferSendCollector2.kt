package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel

suspend fun TransferSendCollector2(fragment: TransferSendFragment)
{
    // The lazy view model is cast to TransferViewModel, so any other type throws
    // ClassCastException.
    y7.g1_2.l(
        (fragment.getLazyViewModel().value as TransferViewModel).sendFlow,
        ConfirmDialogShower2(fragment)
    )
}
