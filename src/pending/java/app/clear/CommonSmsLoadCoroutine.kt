package app.clear

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.zalvenor.kreplacement.ui.clear.CommonSmsListActivity

class CommonSmsLoadCoroutine(private val mActivity: CommonSmsListActivity) {
    suspend fun load() {
        // Grouping finishes on IO before the list is updated on Main.
        withContext(Dispatchers.IO, CommonSmsGroupingCoroutine(mActivity))
        withContext(Dispatchers.Main, CommonSmsListUpdateCoroutine(mActivity))
    }
}
