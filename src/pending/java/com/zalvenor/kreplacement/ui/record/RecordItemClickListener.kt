package com.zalvenor.kreplacement.ui.record

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zalvenor.kreplacement.ui.preview.VideoPreViewActivity
import com.ralterix.android.repository.db.entity.RecordEntity
import dialog.DialogCallback
import kotlinx.coroutines.launch
import recordui.FragmentHolder
import recordui.OpenImagePreviewJob
import java.io.File

class RecordItemClickListener(
    private val presenter: FragmentHolder,
    private val entity: RecordEntity
) : (View) -> Unit {
    override fun invoke(v: View) {
        val fragment = presenter.fragment
        // Load type 0 ignores item clicks entirely.
        if (fragment.loadType == 0) return
        val data = entity.data
        val isFileExist = File(data.path).exists()
        if (!isFileExist) {
            fragment.showToast("文件被移动或已经删除")
            return
        }

        // Type 0 installs an APK, 1 previews an image, 2 plays a video; anything else goes to an
        // external viewer.
        when (data.type) {
            0 -> {
                fragment.installApk(data)
            }
            1 -> {
                fragment.lifecycleScope.launch(block = OpenImagePreviewJob(fragment, data))
            }
            2 -> {
                VideoPreViewActivity.start(fragment.requireContext(), data.name, data.path)
            }
            else -> {
                val context = fragment.requireContext()
                val fallback = DialogCallback(fragment, 8)
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // Opens the record's url, not its local path, with its stored MIME type.
                    setDataAndType(Uri.parse(data.url), data.mimeType)
                }
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    fallback()
                }
            }
        }
    }
}
