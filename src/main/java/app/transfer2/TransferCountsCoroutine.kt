/*
 * Rebuilds the adapter's count list from a transfer list, with one count per type code, then runs
 * AdapterRefresher on the main dispatcher. TransferCountsCoroutine wraps the same work as a
 * suspend lambda that ignores its scope.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.FileTransfer
import kotlinx.coroutines.CoroutineScope

/**
 * Computes per-category counts, then continues on the main thread.
 */
suspend fun transferCountsCoroutine(
    adapter: TransferAdapter,
    items: List<FileTransfer>,
) {
    // Unlike the category rows, all six slots are added even at zero, so each index keeps its
    // place.
    adapter.counts.clear()
    val appCount = items.count { it.type == 0 }
    val imgCount = items.count { it.type == 1 }
    val videoCount = items.count { it.type == 2 }
    val musicCount = items.count { it.type == 3 }
    val docCount = items.count { it.type == 8 }
    val contactCount = items.count { it.type == 4 }
    // The order of type codes is 0, 1, 2, 3, 8, 4; e.g. one item of type 8 gives [0, 0, 0, 0, 1,
    // 0].
    adapter.counts.add(appCount)
    adapter.counts.add(imgCount)
    adapter.counts.add(videoCount)
    adapter.counts.add(musicCount)
    adapter.counts.add(docCount)
    adapter.counts.add(contactCount)
    withContext(Dispatchers.Main) {
        (AdapterRefresher(adapter, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}

/** The form SendListSubmitter and ReceiveListSubmitter launch. */
class TransferCountsCoroutine(private val adapter: TransferAdapter, private val items: List<FileTransfer>, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = transferCountsCoroutine(adapter, items)
}
