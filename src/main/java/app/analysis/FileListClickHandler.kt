/*
 * Click handler for the file list. Kind 0 returns to MainActivity and closes this screen. Any
 * other kind shows a cancelable packing dialog and rebuilds the list items off the main thread.
 */
package app.analysis

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.task.DialogCallback
import app.filecache.AppStorage
import com.zalvenor.kreplacement.ui.files.FileListActivity
import com.zalvenor.kreplacement.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 文件操作点击回调
 */
class FileListClickHandler(private val activity: FileListActivity, private val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
            else -> {
                activity.dialog.show("文件打包中", canCancel = true)
                val rootDir = AppStorage.rootDir
                val viewModel = activity.editModeViewModel.value
                val callback = DialogCallback(activity, 5)
                // Runs on the IO dispatcher in the view model's scope, so the work is tied to the
                // view model rather than to the activity's view.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    rebuildListItems(viewModel, callback, activity)
                }
            }
        }
    }
}
