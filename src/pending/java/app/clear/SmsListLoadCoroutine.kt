package app.clear

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.zalvenor.kreplacement.entity.SmsChildModel
import com.zalvenor.kreplacement.ui.clear.SmsListActivity

import utils.DateFormatter

class SmsListLoadCoroutine (private val mActivity: SmsListActivity) {
    suspend fun load() {
        // An empty list skips building children and only refreshes the adapter.
        if (mActivity.smsList.size > 0) {
            for (msg in mActivity.smsList) {
                val formatTime = DateFormatter.format(msg.date.toLong(), "HH:mm")
                mActivity.childList.add(
                    SmsChildModel(
                        msg.id,
                        msg.body,
                        formatTime!!,
                        true
                    )
                )
                // Refreshes on Main once per message, so a list of n messages triggers n
                // refreshes.
                withContext(Dispatchers.Main, SmsListRefreshCoroutine(mActivity))
            }
        } else {
            withContext(Dispatchers.Main, SmsListAdapterRefreshCoroutine(mActivity))
        }
    }
}
