/*
 * Keeps the record page's lists in step with the view model. Each new list is filtered by
 * direction and split between two adapters. The empty-state adapter is shown only when no record
 * matches.
 */
package recordui

import com.zalvenor.kreplacement.ui.record.RecordListFragment
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

private suspend fun RecordListFragment.recordListCollector() {
    viewModel.recordList.collectLatest { records ->
        val filtered = records.filter {
            // loadType 0 keeps records whose isSend is true, and any other value keeps those whose
            // isSend is false.
            it.isSend == (loadType == 0)
        }

        if (filtered.isNotEmpty()) {
            adapter.removeAdapter(emptyAdapter)
            // 前两条记录交给第一个列表，其余交给第二个列表
            recordAdapter1.submitList(filtered.take(2))
            // A newer list cancels this block at the delay, so recordAdapter2 keeps its previous
            // list.
            delay(100)
            recordAdapter2.submitList(filtered.drop(2))
        } else {
            adapter.addAdapter(emptyAdapter)
            recordAdapter1.submitList(emptyList())
            delay(100)
            recordAdapter2.submitList(emptyList())
        }
    }
}

/** recordListCollector as a coroutine block, launched by RecordLifecycleBody. */
class RecordListCollector(private val fragment: RecordListFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.recordListCollector()
}
