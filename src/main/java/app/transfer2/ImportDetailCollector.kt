package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity
import kotlinx.coroutines.flow.collectLatest

class ImportDetailCollector(private val activity: ImportDetailActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form ImportDetailLauncher launches. */
    constructor(activity: ImportDetailActivity, completion: Any?) : this(activity)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // collectLatest drops unfinished handling of an older state once a newer state arrives.
        activity.connectViewModel.value.state.collectLatest(collectImportDetail(activity))
    }
}

/** Each incoming list goes to ImportListCollector (the summary rows and the refresh). */
@Suppress("UNCHECKED_CAST")
fun collectImportDetail(activity: ImportDetailActivity) = ImportListCollector(activity, null) as suspend (Any?) -> Unit
