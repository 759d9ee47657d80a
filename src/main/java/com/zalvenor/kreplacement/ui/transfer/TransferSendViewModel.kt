/*
 * Carries page requests to the send fragment through one shared flow; each show method emits one
 * Page.
 */
package com.zalvenor.kreplacement.ui.transfer

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The send screen's page changes: the stop page or the finish page, which the send fragment
 * swaps in.
 */
class TransferSendViewModel : ViewModel() {
    sealed class Page {
        class Stop(val type: Int) : Page()
        class Finish(val title: String, val time: String) : Page()
        object ExportFinished : Page()
    }

    /**
     * replay = 1 hands the last page to a collector that subscribes later, such as a recreated
     * view.
     */
    val pages = MutableSharedFlow<Page>(replay = 1)

    fun showStopPage(type: Int) {
        pages.tryEmit(Page.Stop(type))
    }

    fun showFinishPage(title: String, time: String) {
        pages.tryEmit(Page.Finish(title, time))
    }

    fun showExportFinished() {
        pages.tryEmit(Page.ExportFinished)
    }
}
