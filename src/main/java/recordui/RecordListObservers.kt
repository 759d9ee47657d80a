/*
 * Small suspend function objects that RecordListActivity's observing coroutines are made of. The
 * three jobs each hand off to another coroutine function, and the loader wraps one tab's read in a
 * cold flow. The two collectors forward every value they get to a new updater.
 */
package recordui

import com.zalvenor.kreplacement.ui.record.RecordListActivity
import com.zalvenor.kreplacement.ui.record.RecordViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** ObserveRecordsJob's three observers of RecordListActivity: select mode, then the select-all flag of page 0 and of page 1. */
class ObserveSelectModeJob(private val activity: RecordListActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not passed on; ObserveRecordsFlow receives only the activity.
     */
    override suspend fun invoke(scope: CoroutineScope) = ObserveRecordsFlow(activity)
}

class ObserveSentRecordsJob(private val activity: RecordListActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Page 0's observer. The page 1 job below has the same shape and hands off to
     * LoadSecondRecordsCoroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = LoadFirstRecordsCoroutine(activity)
}

class ObserveReceivedRecordsJob(private val activity: RecordListActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadSecondRecordsCoroutine(activity)
}

/** The select-all flag of page tab, read through loadTransferList's mode 0. */
class TabRecordsLoader(private val tab: Int, private val viewModel: RecordViewModel) : suspend (Any?) -> Flow<Any?> {
    /**
     * The value passed in is ignored. Because the flow is cold, loadTransferList runs once for
     * each collection of it, not when invoke returns.
     */
    override suspend fun invoke(value: Any?): Flow<Any?> = flow { loadTransferList(0, viewModel, tab, null) }
}

/** Hand page 0's / page 1's select-all flag to SentSelectAllUpdater / ReceivedSelectAllUpdater (the 全选 label). */
class FirstRecordsCollector(private val activity: RecordListActivity) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) = (SentSelectAllUpdater(activity, null) as suspend (Any?) -> Unit).invoke(value)
}

class SecondRecordsCollector(private val activity: RecordListActivity) : suspend (Any?) -> Unit {
    /**
     * Same as the page 0 collector, with ReceivedSelectAllUpdater in place of
     * SentSelectAllUpdater.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) = (ReceivedSelectAllUpdater(activity, null) as suspend (Any?) -> Unit).invoke(value)
}
