/*
 * Routes TransferViewModel events to TransferSendFragment: completion calls gotoCompleted, errors
 * call sendTransferRequest with the error and type, and all other events are dropped.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * 发送相关事件
 */
class TransferSendCollector(
    private val fragment: TransferSendFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form TransferSendLoadJob launches. */
    constructor(fragment: TransferSendFragment, completion: Any?) : this(fragment)

    /**
     * The scope is unused; this suspends for as long as the flow runs.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collectEvent()

    suspend fun collectEvent() {
        // collectLatest cancels a handler that is still running when the next event arrives.
        fragment.transferViewModel.eventFlow.collectLatest { event ->
            when (event) {
                is TransferEvent.NavigateToTransferCompleted -> {
                    fragment.gotoCompleted()
                }
                is TransferEvent.NavigateError -> {
                    fragment.sendTransferRequest(event.error, event.type)
                }
                else -> {}
            }
        }
    }
}
