package app.replacement.home

import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import com.zalvenor.kreplacement.ui.YReplacementRecordFragment

class StoragePermissionRequester(private val fragment: YReplacementRecordFragment, private val onGranted: () -> Unit) {
    // Opens the system screen for granting all-files access to this package.
    operator fun invoke() {
        val intent = Intent()
        intent.action = "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION"
        // A package: URI scopes the settings screen to this app's own entry.
        val uri = Uri.fromParts("package", fragment.requireActivity().packageName, null as String?)
        intent.data = uri
        // A new launcher is registered on every call, and registering after the fragment is
        // started throws.
        fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            androidx.camera.camera2.interop.e_2(
                2,
                onGranted,
                fragment
            )
        ).launch(intent)
    }
}
