/*
 * Waits 400 ms, then loads files for RepeatBixFileClearActivity on the IO dispatcher, and starts
 * runRepeatFileScanJob on the main thread only after loading has returned.
 */
package app.clear

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import com.zalvenor.kreplacement.ui.clear.RepeatBixFileClearActivity

class RepeatBixClearCoroutine(private val mActivity: RepeatBixFileClearActivity) {
    suspend fun run() {
        delay(400)
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, LoadFilesCoroutine(mActivity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        withContext(Dispatchers.Main) { runRepeatFileScanJob(mActivity) }
    }
}
