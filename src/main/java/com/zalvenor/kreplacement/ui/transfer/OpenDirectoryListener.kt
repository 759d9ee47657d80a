/*
 * Opens the folder for an import item's type in an outside file manager. The item's type picks a
 * directory from AppStorage, and the folder is created if it is missing. The folder is then turned
 * into a content URI through the app's FileProvider and sent in a view intent with a directory
 * MIME type. If no app can handle the intent, a toast is shown instead.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.content.Intent
import android.provider.DocumentsContract
import android.view.View
import androidx.core.content.FileProvider
import app.transfer2.ImportDetailHolder
import java.io.File
import model.ImportItem
import app.filecache.AppStorage
import util.showToast

/**
 * 打开文件夹点击事件
 */
class OpenDirectoryListener(private val item: ImportItem, private val host: ImportDetailHolder) :
    (View) -> Unit {
    override fun invoke(view: View) {
        val activity = host.activity
        val uri = run {
            val directory =
                when (item.type) {
                    0 -> {
                        AppStorage.appDir
                    }

                    1 -> {
                        AppStorage.imageDir
                    }

                    2 -> {
                        AppStorage.videoDir
                    }

                    3 -> {
                        AppStorage.musicDir
                    }

                    4 -> {
                        AppStorage.contactDir
                    }

                    8 -> {
                        AppStorage.folderDir
                    }

                    else -> {
                        AppStorage.appDir
                    }
                }
            // mkdirs also creates missing parent folders and only returns false if the folder
            // already exists, so repeated clicks do no harm.
            File(directory).mkdirs()
            val folderFile = File(directory)
            // The authority has to match a provider the app declares, and the folder has to lie
            // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
            FileProvider.getUriForFile(
                activity,
                activity.packageName + ".fileprovider",
                folderFile
            )
        }
        // 创建启动文件管理器的Intent
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = uri
            type = "*/*"
            setDataAndType(uri, DocumentsContract.Document.MIME_TYPE_DIR)
            // Lets the receiving app read the content URI; the assignment replaces any flags set
            // earlier.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        if (intent.resolveActivity(activity.packageManager) != null) {
            // 有应用可以处理这个Intent，启动它
            activity.startActivity(intent)
        } else {
            // 没有应用可以处理这个Intent，提示用户
            activity.showToast("文件夹不存在", 0, 1500L, null)
        }
    }
}
