/*
 * Runs removeExpiredRecords each time the activity's lifecycle reaches CREATED, until it is
 * destroyed.
 */
package recordui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.zalvenor.kreplacement.ui.record.RecordListActivity

suspend fun RecordListActivity.collectLifecycle() {
  this.repeatOnLifecycle(Lifecycle.State.CREATED) {
    FileMediaStoreHelper.removeExpiredRecords()
  }
}
