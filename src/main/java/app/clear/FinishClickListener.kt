/*
 * Closes the held SmsResultActivity when invoked with a clicked View; the view itself is never
 * read, which is why the parameter warning is suppressed.
 */
package app.clear

import android.view.View

import com.zalvenor.kreplacement.ui.clear.SmsResultActivity

/**
 * SmsResultActivity 的点击回调：kind=0 与其他 kind 行为一致，均执行 finish()。
 */
class FinishClickListener(private val mActivity: SmsResultActivity, private val kind: Int) : (View) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(it: View) {
        when (kind) {
            0 -> mActivity.finish()
            else -> mActivity.finish()
        }
    }
}
