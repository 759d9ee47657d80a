/*
 * Refreshes TransferImageFragment's UI whenever the edit-mode selection for the fragment's
 * loadType8 changes.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/**
 * 收集列表状态
 */
class TransferImageCollector(private val fragment: TransferImageFragment) : suspend (CoroutineScope) -> Unit {
    /** TransferImageLoadJob's form. */
    constructor(fragment: TransferImageFragment, continuation: Continuation<*>?) : this(fragment)

    /**
     * Ignores the scope and suspends until the flow completes or the caller is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) = collectTransferState()

    suspend fun collectTransferState() {
        // collectLatest cancels an unfinished updateUI when a newer value arrives.
        fragment.editModeViewModel.itemsFlow(
            fragment.loadType8
        ).collectLatest { fragment.updateUI() }
    }
}

/** The chosen images of a type (the view model's selectedFlow). */
fun EditModeViewModel.itemsFlow(type: Int) = selectedFlow(type)
