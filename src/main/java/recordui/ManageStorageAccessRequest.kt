/*
 * Opens the system settings page for all-files access for this app and registers an activity
 * result under a fixed key. The outcome goes to StorageAccessResult together with the callback to
 * run afterwards.
 */
package recordui

import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContracts

import com.zalvenor.kreplacement.ui.record.RecordListActivity

class ManageStorageAccessRequest(
  private val recordListActivity: RecordListActivity,
  private val callback: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    val intent = Intent()
    intent.action = "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION"
    // The package URI makes settings show the page for this app instead of the general list.
    val uri: Uri = Uri.fromParts("package", recordListActivity.packageName, null)
    intent.data = uri
    // Registered without a lifecycle owner, since this runs after the activity has started.
    recordListActivity.activityResultRegistry.register(
      "manage_app_all_files_access",
      ActivityResultContracts.StartActivityForResult(),
      androidx.camera.camera2.interop.StorageAccessResult(3, callback, recordListActivity),
    ).launch(intent)
  }
}
