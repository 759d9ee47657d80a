/*
 * Starts the deletion of the selected records together with their files, in two stages chosen by
 * id. Any id other than 0 is the entry stage. It builds a stage-0 copy of itself and runs that
 * copy at once below Android 11 or when all-files access is already granted. Otherwise it shows a
 * permission dialog that hands the copy on. Stage 0 asks the user to confirm deleting count
 * records and files, and on confirmation RecordDeleteCallback with id 3 clears the cache.
 */
package app.replacement.home

import android.os.Build
import android.os.Environment
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import com.zalvenor.kreplacement.ui.YReplacementRecordFragment
import com.whymkj.swapout.R

class ManageStorageCallback(
    private val id:Int,
    private val fragment: YReplacementRecordFragment,
    private val count: Int
) : () -> Unit {
    override fun invoke() {
        when(id){
            // Confirming this dialog runs RecordDeleteCallback(3), which falls into that class's
            // default branch.
            0->{
                val dialogEvaluate =
                    MessageConfirmDialog(
                        fragment.requireContext(),
                        RecordDeleteCallback(3, fragment)
                    )
                dialogEvaluate.titleText = "温馨提示"
                dialogEvaluate.setContent("是否确定要删除${count}条记录及文件，删除后不可恢复")
                dialogEvaluate.buttonColor = R.color.red
                dialogEvaluate.sureText = "确认并删除"
                dialogEvaluate.show()
            }
            else->{
                // The copy keeps fragment and count, so the later confirmation shows the same
                // number.
                val deleteAction = ManageStorageCallback(
                    0,
                    fragment,
                    count
                )
                // From Android 11 on, deleting the files needs access to all files
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 30) {
                    if (Environment.isExternalStorageManager()) {
                        deleteAction.invoke()
                    } else if (sdkInt >= 30) {
                        // Without access, deleteAction is not run here but is handed to
                        // StoragePermissionRequester.
                        val dialogEvaluate =
                            MessageConfirmDialog(
                                fragment.requireContext(),
                                StoragePermissionRequester(fragment, deleteAction)
                            )
                        dialogEvaluate.titleText = "权限申请"
                        dialogEvaluate.contentText =
                            "为了更好的使用文件管理删除，需要您授权管理所有文件的权限，是否要进行授权？"
                        dialogEvaluate.show()
                    }
                } else {
                    deleteAction.invoke()
                }
            }
        }

    }

}
