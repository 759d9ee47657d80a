package recordui

import com.zalvenor.kreplacement.ui.record.RecordListActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's observed record stream for the activity.
 */
suspend fun ObserveRecordsFlow(
    activity: RecordListActivity
) {
    // A new record list cancels the previous handler if it is still suspended.
    RecordListActivity.viewModelOf(activity).getObservedRecords().collectLatest { records ->
        activity.onRecordsChanged(records)
    }
}
