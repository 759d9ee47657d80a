package recordui

import com.zalvenor.kreplacement.ui.record.RecordListActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Loads the records of tab 1 from the view model's source stream and
 * collects them for the activity.
 */
suspend fun LoadSecondRecordsCoroutine(
    activity: RecordListActivity
) {
    val viewModel = RecordListActivity.viewModelOf(activity)
    // Each new source emission switches to a fresh tab 1 stream and drops the previous one.
    viewModel.getSourceRecords()
        .flatMapLatest(TabRecordsLoader(1, viewModel))
        .collectLatest(SecondRecordsCollector(activity))
}
