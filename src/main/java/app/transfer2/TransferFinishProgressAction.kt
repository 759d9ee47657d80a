/*
 * Splits a download list between the finish screen's two adapters, and gives each adapter the same
 * progress list.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment

class TransferFinishProgressAction(
    private val fragment: TransferFinishFragment,
) : (List<Any?>, List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>, p2: List<Any?>) {
        updateProgress(p1, p2)
    }

    private fun updateProgress(downloadList: List<*>, progress: List<*>) {
        // The first two entries go to adapter1 and the rest go to adapter2. A one-entry list
        // leaves adapter2 with an empty list.
        fragment.adapter1.submitProgress(downloadList.take(2), progress)
        fragment.adapter2.submitProgress(downloadList.drop(2), progress)
    }
}
