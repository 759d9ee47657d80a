package app.clear

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import com.zalvenor.kreplacement.ui.clear.RepeatBixFileClearActivity

class RepeatBixClearCoroutine(private val mActivity: RepeatBixFileClearActivity) {
    suspend fun run() {
        // Waits 400 ms, then loads files on IO before the scan job runs on Main.
        delay(400)
        withContext(Dispatchers.IO, LoadFilesCoroutine(mActivity))
        withContext(Dispatchers.Main, RepeatFileScanJob(mActivity))
    }
}
