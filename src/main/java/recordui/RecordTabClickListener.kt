/*
 * Acts as a click callback that calls the file cache store's start with the fragment's context. It
 * passes 0 when kind is 0 and 1 for any other kind.
 */
package recordui

import android.view.View
import com.zalvenor.kreplacement.ui.record.RecordFragment
import com.zalvenor.kreplacement.ui.record.RecordListActivity

class RecordTabClickListener(
    private val fragment: RecordFragment,
    private val kind: Int
    ) : (View) -> Unit {

    /**
     * Lets the listener be passed wherever a (View) -> Unit lambda is expected.
     */
    override fun invoke(view: View) {
        onClick(view)
    }

    fun onClick(view: View) {
        when (kind) {
            0 -> {
                RecordListActivity.fileCacheStore.start(
                    0,
                    fragment.requireContext()
                )
            }
            else -> {
                RecordListActivity.fileCacheStore.start(
                    1,
                    fragment.requireContext()
                )
            }
        }
    }
}
