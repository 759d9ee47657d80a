package app.replacement.home

import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import com.zalvenor.kreplacement.ui.YReplacementRecordFragment

class StoragePermissionRequester(private val fragment: YReplacementRecordFragment, private val onGranted: () -> Unit) : () -> Unit {
    // Opens the system screen for granting all-files access to this package.
    override operator fun invoke() {
        val intent = Intent()
        intent.action = "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION"
        // A package: URI scopes the settings screen to this app's own entry.
        val uri = Uri.fromParts("package", fragment.requireActivity().packageName, null as String?)
        intent.data = uri
        // Registered on the activity's registry under a fixed key, which a click after the
        // fragment has started may do (a new registration replaces the previous one).
        fragment.requireActivity().activityResultRegistry.register(
            "manage_app_all_files_access",
            ActivityResultContracts.StartActivityForResult(),
            androidx.camera.camera2.interop.StorageAccessResult(
                2,
                onGranted,
                fragment
            )
        ).launch(intent)
    }
}
