/*
 * Opens a record's file when its row is tapped, choosing the viewer by the stored type after
 * checking that the file still exists on disk.
 */
package com.zalvenor.kreplacement.ui.record

import android.content.Intent
import androidx.core.content.FileProvider
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zalvenor.kreplacement.ui.preview.VideoPreViewActivity
import com.ralterix.android.repository.db.entity.RecordEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import recordui.FragmentHolder
import recordui.OpenImagePreviewJob
import java.io.File
import util.showToast

class RecordItemClickListener(
    private val presenter: FragmentHolder,
    private val entity: RecordEntity
) : (View) -> Unit {
    override fun invoke(v: View) {
        val fragment = presenter.fragment
        // Load type 0 ignores taps entirely, before any file check.
        if (fragment.loadType == 0) return
        val data = entity.data
        val isFileExist = File(data.path).exists()
        if (!isFileExist) {
            fragment.showToast("文件被移动或已经删除")
            return
        }

        // Type 0 installs the file as an APK, 1 launches an image preview job, 2 opens the video
        // player, and any other type goes to a system viewer.
        when (data.type) {
            0 -> {
                fragment.installApk(data)
            }
            1 -> {
                // The job object is cast to the suspend lambda type that launch expects.
                @Suppress("UNCHECKED_CAST")
                fragment.lifecycleScope.launch(block = OpenImagePreviewJob(fragment, data, null) as suspend CoroutineScope.() -> Unit)
            }
            2 -> {
                VideoPreViewActivity.start(fragment.requireContext(), data.name, data.path)
            }
            else -> {
                val context = fragment.requireContext()
                // The toast of app.task.DialogCallback kind 8.
                val fallback = { fragment.showToast("\u65e0\u6cd5\u6253\u5f00\u8be5\u6587\u4ef6\u7c7b\u578b") }
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // Opens the record's file with its stored MIME type.
                    setDataAndType(FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(data.path)), data.mimeType)
                    // Grants the receiving app read access to the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // If no app can handle the intent, startActivity throws and the toast is shown
                // instead.
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    fallback()
                }
            }
        }
    }
}
