/*
 * Loads data for CommonSmsListActivity in two steps that run strictly in order:
 * CommonSmsGroupingCoroutine runs on the IO dispatcher, and only after it returns does
 * CommonSmsListUpdateCoroutine run on the main thread.
 */
package app.clear

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.zalvenor.kreplacement.ui.clear.CommonSmsListActivity

class CommonSmsLoadCoroutine(private val mActivity: CommonSmsListActivity) {
    suspend fun load() {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, CommonSmsGroupingCoroutine(mActivity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, CommonSmsListUpdateCoroutine(mActivity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
    }
}
