/*
 * Turns each message in smsDataList into an SmsChildModel with an HH:mm time string and appends it
 * to childList, switching to the main thread for a refresh after every message. An empty source
 * list leads only to the adapter refresh.
 */
package app.clear

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.zalvenor.kreplacement.entity.SmsChildModel
import com.zalvenor.kreplacement.ui.clear.SmsListActivity

import timeutil.DateFormatter

class SmsListLoadCoroutine (private val mActivity: SmsListActivity) {
    suspend fun load() {
        if (mActivity.smsDataList.size > 0) {
            for (msg in mActivity.smsDataList) {
                val formatTime = DateFormatter.format(msg.date.toLong(), "HH:mm")
                mActivity.childList.add(
                    SmsChildModel(
                        msg.id,
                        msg.body,
                        formatTime!!,
                        true
                    )
                )
                // This sits inside the loop, so ten messages mean ten main-thread refreshes, each
                // showing childList as built up to that point.
                withContext(Dispatchers.Main, SmsListRefreshCoroutine(mActivity, null) as suspend CoroutineScope.() -> Any?)
            }
        } else {
            withContext(Dispatchers.Main, SmsListAdapterRefreshCoroutine(mActivity, null) as suspend CoroutineScope.() -> Any?)
        }
    }
}
