/*
 * Handles a tap on an APK record: if the file is still at its path it asks the holder's fragment
 * to install it, otherwise it shows a toast.
 */
package com.zalvenor.kreplacement.ui.record

import android.view.View
import recordui.FragmentHolder
import app.data.FileTransfer
import java.io.File
import util.showToast

class ApkInstallClickListener(
    private val presenter: FragmentHolder,
    private val data: FileTransfer
) : (View) -> Unit {
    override fun invoke(v: View) {
        val fragment = presenter.fragment
        val isFileExist = File(data.path).exists()
        if (!isFileExist) {
            fragment.showToast("文件被移动或已经删除")
        } else {
            fragment.installApk(data)
        }
    }
}
