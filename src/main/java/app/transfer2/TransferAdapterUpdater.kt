/*
 * Overwrites the adapter's category and count lists with the given ones, then runs
 * AdapterListSubmitter on the main dispatcher.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

/**
 * Replaces the adapter's categories and counts, then continues on the main thread.
 */
suspend fun transferAdapterUpdater(
    adapter: TransferAdapter,
    categories: List<CategoryItem>,
    counts: List<Int>,
) {
    adapter.items.clear()
    adapter.items.addAll(categories)
    adapter.counts.clear()
    adapter.counts.addAll(counts)
    // The switch comes only after both lists hold their new contents, so the submitter never sees
    // a half-filled adapter.
    withContext(Dispatchers.Main) {
        (AdapterListSubmitter(adapter, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}
