/*
 * Handles taps on the record page: 0 and 1 enter and leave edit mode, 2 deletes only the selected
 * records, 3 deletes records and their files, and any other value opens SavePathActivity. Both
 * delete actions first count the selection of the current page and stop with a toast when it is
 * empty. Action 2 then asks for confirmation with RecordDeleteCallback(1), while 3 goes through
 * the storage permission request with ManageStorageCallback(1).
 */
package app.replacement.home

import android.content.Intent
import android.view.View
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import com.zalvenor.kreplacement.ui.YReplacementRecordFragment
import com.zalvenor.kreplacement.ui.user.SavePathActivity
import com.whymkj.swapout.R
import app.filecache.PermissionUtils
import util.showToast

/**
 * Click handler for the actions of the record page, chosen by [action].
 */
internal class RecordClickAction(
    private val action: Int,
    private val fragment: YReplacementRecordFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        with(fragment) {
            when (action) {
                0 -> {
                    getRecordViewModel().setEditMode(true)
                }

                1 -> {
                    getRecordViewModel().cancelEdit()
                }

                2 -> {
                    // Counts only the records selected on the page now shown; for example, 3
                    // selected records put 3 into the confirmation text.
                    val getData =
                        getRecordViewModel().selectedRecords(getCurrentPageIndex()).value.size
                    if (getData < 1) {
                        showToast("请选择要删除的传输记录")
                        // This return leaves invoke itself, since the with block is inlined.
                        return
                    }
                    val dialogEvaluate =
                        MessageConfirmDialog(
                            requireContext(), RecordDeleteCallback(1, fragment)
                        )
                    dialogEvaluate.titleText = "温馨提示"
                    dialogEvaluate.setContent("是否确定要删除${getData}条记录，删除后不可恢复")
                    dialogEvaluate.buttonColor = R.color.red
                    dialogEvaluate.sureText = "确认并删除"
                    dialogEvaluate.show()
                }

                3 -> {
                    val getData =
                        getRecordViewModel().selectedRecords(getCurrentPageIndex()).value.size
                    if (getData < 1) {
                        showToast("请选择要删除的传输记录和文件")
                        return
                    }
                    with(requireActivity()) {
                        // The count is passed on so the later confirmation dialog can show it;
                        // inside this with, this is the activity.
                        PermissionUtils.requestStoragePermission(this, ManageStorageCallback(1, fragment, getData))
                    }
                }

                else -> {
                    startActivity(
                        Intent(
                            activity,
                            SavePathActivity::class.java
                        )
                    )
                }
            }
        }
    }


}
