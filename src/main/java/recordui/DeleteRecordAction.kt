/*
 * Confirm callback for the delete dialogs. Type 1 deletes the selected records of the current
 * variant, and any type above 2 deletes records and files. Each passes a new DeleteRecordAction of
 * type 0 or 2, which only shows a toast, as the callback.
 */
package recordui

import com.zalvenor.kreplacement.ui.record.RecordListActivity

import util.showToast

class DeleteRecordAction(
  private val recordListActivity: RecordListActivity,
  private val callbackType: Int,
) : () -> Unit {

  override fun invoke() {
    when(callbackType) {
      0 -> {
        recordListActivity.showToast("删除成功")
      }
      1 -> {
        val ii = recordListActivity
        RecordListActivity.viewModelOf(ii)
          .deleteRecords(
            DeleteRecordAction(ii, 0),
            RecordListActivity.variantOf(ii))
      }
      2 -> {
        recordListActivity.showToast("删除成功")
      }
      else -> {
        recordListActivity.let {
          RecordListActivity.viewModelOf(it).deleteRecordsAndFiles(
            DeleteRecordAction(it, 2), it
          )
        }
      }
    }



  }
}
