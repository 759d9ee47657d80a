/*
 * Handles a click on the SMS clear screen. Kind 0 closes the activity; any other kind deletes
 * every message in the selected groups from the inbox provider. Each deleted id is added to the
 * activity's clearList and removed from its group, and clearList is saved as JSON under
 * "sms_delete_list". If anything was removed it opens SmsResultActivity with a count and title;
 * otherwise it shows a toast.
 */
package app.clear

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import app.util.showToast
import app.filescan.MmkvHolder
import com.zalvenor.kreplacement.entity.SmsDataBean
import com.zalvenor.kreplacement.ui.clear.MainSmsClearActivity
import com.zalvenor.kreplacement.ui.clear.SmsResultActivity
import com.google.gson.Gson

internal class SmsClearClickListener(
    private val activity: MainSmsClearActivity,
    private val kind: Int
) : (View) -> Unit {

    /**
     * Lets an instance be passed wherever a (View) -> Unit click lambda is expected.
     */
    override fun invoke(view: View) = handleClick(view)

    fun handleClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                val list = activity.smsInfoList
                if (list != null && list.size > 0) {
                    var updated = false
                    list.forEach { m ->
                        if (m.isSelected) {
                            // An explicit iterator lets each message be removed from smsList while
                            // walking it.
                            val iterator = m.smsList.iterator()
                            while (iterator.hasNext()) {
                                val b = iterator.next()
                                // Only the id is kept; the other three fields are empty strings.
                                activity.clearList().add(SmsDataBean(b.id, "", "", ""))
                                val id = b.id
                                Log.d("TAG", "clearSmsData: ")
                                // A failed delete is only logged, and the message is still removed
                                // from the list and counted as updated.
                                try {
                                    activity.contentResolver.delete(
                                        Uri.parse("content://sms/inbox"),
                                        "_id=?",
                                        arrayOf(id)
                                    )
                                } catch (e: Exception) {
                                    Log.d("TAG", "clearSmsData:删除异常 ")
                                }
                                iterator.remove()
                                activity.smsAdapter.notifyDataSetChanged()
                                updated = true
                            }
                            Log.e("cqw", "clearList=" + activity.clearList().size)
                            // Saved once per selected group after its messages are handled, so the
                            // stored JSON also holds ids from earlier groups and earlier runs.
                            val mmkv = storage.KvStore.kv
                            mmkv.put("sms_delete_list", Gson().toJson(activity.clearList()))
                        }
                    }
                    // updated stays false when no group is selected or every selected group is
                    // empty; one selected empty group still gives this toast.
                    if (!updated) {
                        showToast(activity, "请勾选至少一个文件")
                    } else {
                        // The count passed on is the number of messages deleted here (clearList
                        // also holds the ids cleaned before).
                        val value = activity.clearList().size - activity.getExcludedSms().size
                        val intent = Intent(activity, SmsResultActivity::class.java)
                        intent.putExtra("clean_count", value)
                        intent.putExtra("title", "短信清理")
                        activity.startActivity(intent)
                        activity.finish()
                    }
                } else {
                    showToast(activity, "无数据清理")
                }
            }
        }
    }
}
