/*
 * Chooses one of TransferManager's lists by caseId (0 contactList, 1 finishedList, 2 pendingList,
 * any other value failedList) and emits that whole list as a single value; item is not used.
 */
package app.transfer

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ListEmitter(val caseId: Int, val viewModel: TransferManager) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, item: Any?) {
        val items = when (caseId) {
            0 -> viewModel.contactList
            1 -> viewModel.finishedList
            2 -> viewModel.pendingList
            else -> viewModel.failedList
        }
        val flow = flowOf(items)
        collector.emitAll(flow)
    }
}
