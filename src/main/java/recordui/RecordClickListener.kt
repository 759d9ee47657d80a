/*
 * Click handler for the record list screen whose action is fixed by i. 0 selects all, 1 closes the
 * activity, 2 clears the selection, 3 and 4 delete the selection, and any other value opens
 * SavePathActivity. Both delete paths first count the selection of the current variant and stop
 * with a toast when it is empty.
 */
package recordui

import android.content.Intent
import android.view.View

import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import com.zalvenor.kreplacement.ui.record.RecordListActivity
import com.zalvenor.kreplacement.ui.user.SavePathActivity

import app.filecache.PermissionUtils
import util.showToast

class RecordClickListener(
  private val recordListActivity: RecordListActivity,
  private val i: Int,
) : (View) -> Unit {
  /**
   * Lets the listener be used where a (View) -> Unit is expected; onClick never reads the view.
   */
  override fun invoke(view: View) {
    onClick(view)
  }

  fun onClick(view: View) {
    when (i) {
      0 -> {
        RecordListActivity.viewModelOf(recordListActivity).setSelectAll(true)
      }
      1 -> {
        recordListActivity.finish()
      }
      2 -> {
        RecordListActivity.viewModelOf(recordListActivity).clearSelection()
      }
      3->{
        val count = RecordListActivity.viewModelOf(recordListActivity)
          .selectedFor(
            RecordListActivity.variantOf(recordListActivity)
          )
          .value.size
        // With 0 selected no dialog appears. With 2 selected the dialog names 2 records, and
        // confirming runs DeleteRecordAction type 1.
        if (count < 1) {
          recordListActivity.showToast("请选择要删除的传输记录")
        } else {
          MessageConfirmDialog(
            recordListActivity,
            DeleteRecordAction(recordListActivity, 1),
          ).apply {
            titleText = "删除记录"
            setContent("确定要删除${count}条记录吗？")
            sureText = "删除"
          }.show()
        }
      }
      4 -> {
        // 删除记录和文件
        val count = RecordListActivity.viewModelOf(recordListActivity)
          .selectedFor(
            RecordListActivity.variantOf(recordListActivity)
          )
          .value.size
        if (count < 1) {
          recordListActivity.showToast(
            """
              |请选择要删除的传输记录和文件
            """.trimMargin()
          )
        } else {
          // The storage permission is requested first, and ConfirmDeleteAction mode 1 then checks
          // all-files access before its own dialog.
          PermissionUtils.requestStoragePermission(recordListActivity,
            ConfirmDeleteAction(
              recordListActivity,
              count,
              1
            )
          )

        }
      }
      else->{
        val intent = Intent(recordListActivity, SavePathActivity::class.java)
        recordListActivity.startActivity(intent)
      }
    }
  }
}
