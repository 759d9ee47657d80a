/*
 * After a 500 ms pause it runs SmsClassifier on the IO dispatcher, then refreshes the shown count
 * from scannedSmsList five times over about 2.5 s. It then wraps each non-empty category list in
 * an SmsInfoModel. These are appended in a fixed order (code, operator, shop, bank, order, other,
 * personal), and the adapter is refreshed.
 */
package app.clear

import com.zalvenor.kreplacement.entity.SmsInfoModel
import com.zalvenor.kreplacement.ui.clear.MainSmsClearActivity
import com.whymkj.swapout.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun runSmsClearLoadJob(activity: MainSmsClearActivity) {
    delay(500)
    // withContext waits for the classifier, so the category lists are filled before they are read
    // below.
    withContext(Dispatchers.IO, SmsClassifier(activity, null) as suspend CoroutineScope.() -> Any?)
    // refresh the displayed count a few times while the list settles
    var i = 0
    while (i < 5) {
        delay(500)
        // Overwritten on each pass, so it ends as the list size after the fifth 500 ms wait; the
        // same value goes to updateCount and the text view.
        activity.cleanCount = activity.scannedSmsList.size
        activity.updateCount(activity.cleanCount)
        activity.binding.tvSmsCount.setText(activity.cleanCount.toString())
        i++
    }
    if (activity.codeSmsList.size > 0) {
        // Empty categories get no group, so smsInfoList can hold zero to seven entries.
        activity.smsInfoList.add(SmsInfoModel(R.drawable.ic_sms_code, "验证码", activity.codeSmsList, true))
    }
    if (activity.operatorSmsList.size > 0) {
        activity.smsInfoList.add(SmsInfoModel(R.drawable.ic_sms_yunying, "运营商", activity.operatorSmsList, true))
    }
    if (activity.shopSmsList.size > 0) {
        activity.smsInfoList.add(SmsInfoModel(R.drawable.ic_sms_shop, "商家", activity.shopSmsList, true))
    }
    if (activity.bankSmsList.size > 0) {
        activity.smsInfoList.add(SmsInfoModel(R.drawable.ic_sms_bank, "银行金融", activity.bankSmsList, true))
    }
    if (activity.orderSmsList.size > 0) {
        activity.smsInfoList.add(SmsInfoModel(R.drawable.ic_sms_order, "订单快递", activity.orderSmsList, true))
    }
    if (activity.otherSmsList.size > 0) {
        activity.smsInfoList.add(SmsInfoModel(R.drawable.ic_sms_other, "其它通知", activity.otherSmsList, true))
    }
    if (activity.personalSmsList.size > 0) {
        activity.smsInfoList.add(SmsInfoModel(R.drawable.ic_sms_mine, "个人短信", activity.personalSmsList, true))
    }
    // With no groups, n() is called on the adapter; otherwise every child of its f is removed when
    // f is not null.
    if (activity.smsInfoList.isEmpty()) {
        activity.smsAdapter.n()
    } else {
        val vg = activity.smsAdapter.f
        vg?.removeAllViews()
    }
    activity.smsAdapter.notifyDataSetChanged()
}
