/*
 * Storage-permission steps run from a fragment, chosen by mode. Modes 0 and 1 open the
 * all-files-access settings page for this app through one of the fragment's two launchers. Mode 2
 * checks whether that access is held and either notifies the pending callback or asks the user
 * with a dialog whose confirm runs mode 1. Every other mode delegates to
 * BaseFragment.requestStoragePermission.
 */
package app.callbacks

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import com.zalvenor.kreplacement.ui.main.BaseFragment

class FragmentAction(
    val fragment: BaseFragment<*>,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        performAction()
    }

    fun performAction(): Unit {
        when (mode) {
            0 -> {
                val intent = Intent()
                // This string is the system action for the per-app all-files-access page; the
                // package Uri built from the fragment's package name selects this app.
                intent.action = "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION"
                intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                // requireContext throws if the fragment is not attached, so this only works while
                // the fragment has a context.
                fragment.permissionLauncher.launch(intent)
            }
            1 -> {
                val intent = Intent()
                intent.action = "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION"
                intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                // This is the same intent as mode 0, but it is sent through manageStorageLauncher,
                // so the result reaches that launcher's handler instead.
                fragment.manageStorageLauncher.launch(intent)
            }
            2 -> {
                // Environment.isExternalStorageManager exists only from Android 11 (R); older
                // versions skip the check and go straight to the pending callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        // A null pendingCallback means a granted permission triggers nothing.
                        val pendingCallback = fragment.pendingCallback
                        // The waiting screen (FileAnalysisFragment) is told that access is granted.
                        if (pendingCallback != null) pendingCallback.onStoragePermissionGranted()
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val context = fragment.requireContext()
                        // Confirming the dialog runs mode 1, which opens the settings page through
                        // manageStorageLauncher rather than permissionLauncher.
                        val callback = FragmentAction(fragment, 1)
                        MessageConfirmDialog(context, callback).apply {
                            title = "\u6743\u9650\u7533\u8bf7"
                            message = "\u4e3a\u4e86\u66f4\u597d\u7684\u4f7f\u7528\u6587\u4ef6\u7ba1\u7406\uff0c\u9700\u8981\u60a8\u6388\u6743\u7ba1\u7406\u6240\u6709\u6587\u4ef6\u7684\u6743\u9650\uff0c\u662f\u5426\u8981\u8fdb\u884c\u6388\u6743\uff1f"
                        }.show()
                    }
                } else {
                    val pendingCallback = fragment.pendingCallback
                    if (pendingCallback != null) pendingCallback.onStoragePermissionGranted()
                }
            }
            // Modes 3 and up, including 5 and others with no branch of their own, all make this
            // same call.
            3 -> BaseFragment.requestStoragePermission(fragment)
            4 -> BaseFragment.requestStoragePermission(fragment)
            6 -> BaseFragment.requestStoragePermission(fragment)
            else -> BaseFragment.requestStoragePermission(fragment)
        }
    }
}
