/*
 * Callback that asks to confirm deleting the selected records together with their files, after
 * making sure all-files access is granted on Android 11 and later. Mode 0 shows the dialog, and
 * its confirm action runs DeleteRecordAction type 3. Any other mode checks the permission and then
 * reruns this class in mode 0, either at once or after ManageStorageAccessRequest returns.
 */
package recordui

import android.os.Build
import android.os.Environment

import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import com.zalvenor.kreplacement.ui.record.RecordListActivity

class ConfirmDeleteAction(
  private val recordListActivity: RecordListActivity,
  private val selectedCount: Int,
  private val modeCallback: Int,
) : () -> Unit {

  override fun invoke() {
    when(modeCallback) {
      0 -> {
        MessageConfirmDialog(
          recordListActivity,
          DeleteRecordAction(recordListActivity, 3),
        ).apply {
          titleText = "删除记录及文件"
          setContent("确定要删除${selectedCount}条记录及文件吗？")
          sureText = "删除"
        }.show()
      }
      else -> {
        // Rerunning in mode 0 is what finally opens the delete dialog, once access is settled or
        // not needed.
        val initializer: () -> Unit =
          ConfirmDeleteAction(recordListActivity, selectedCount, 0)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          if(Environment.isExternalStorageManager()) {
            initializer.invoke()
          } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            MessageConfirmDialog(
              recordListActivity,
              ManageStorageAccessRequest(recordListActivity, initializer),
            ).apply {
              titleText = "权限申请"
              contentText = "为了更好的使用文件管理删除，需要您授权管理所有文件的权限，是否要进行授权？"
            }.show()
          }
        } else {
          initializer.invoke()
        }
      }
    }
  }
}
