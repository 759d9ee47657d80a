package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity
import kotlinx.coroutines.flow.collectLatest

class ImportDetailCollector(private val activity: ImportDetailActivity) {
    suspend fun run() {
        // collectLatest drops unfinished handling of an older state once a newer state arrives.
        activity.connectViewModel.value.state.collectLatest(collectImportDetail(activity))
    }
}
