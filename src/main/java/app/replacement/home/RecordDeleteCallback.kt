/*
 * Finishes a record deletion by id: 1 clears the current page's records and chains id 0, any id
 * other than 0, 1 or 2 clears the cache and chains id 2, and 0 and 2 only report success.
 */
package app.replacement.home

import com.zalvenor.kreplacement.ui.YReplacementRecordFragment
import util.showToast

class RecordDeleteCallback(
    private val id:Int,
    private val fragment: YReplacementRecordFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment){
            // The label makes id this callback's own value, not a member of the fragment receiver.
            return when (this@RecordDeleteCallback.id) {
                0 -> {
                    showToast("删除成功")
                }

                1 -> {
                    getRecordViewModel().clearRecordsAndNotify(
                        RecordDeleteCallback(0, fragment), getCurrentPageIndex()
                    )
                }

                2 -> {
                    showToast("删除成功")
                }


                else -> {
                    getRecordViewModel().clearCache(
                        requireContext(),
                        RecordDeleteCallback(2, fragment)
                    )
                }
            }
        }
    }
}
