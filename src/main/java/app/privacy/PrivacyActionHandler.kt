/*
 * Runs the privacy dialog's agree action, reading its three untyped fields according to kind. The
 * order of those fields differs by kind: for kind 1, second is the dialog and third is the
 * callback. For every other kind, second is the callback and third is the dialog.
 */
package app.privacy

import android.view.View
import app.dialog.PrivacyDialog
import app.util.showToast
import com.zalvenor.kreplacement.databinding.LayoutPrivacyActionDefaultBinding
import com.zalvenor.kreplacement.databinding.LayoutPrivacyActionStrictBinding
import kotlin.jvm.internal.Lambda

// 协议弹窗按钮点击：1 严格布局（需先勾选），2 默认布局。
class PrivacyActionHandler(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Any kind other than 1 falls to the default branch, not only 2.
     */
    fun onClick(view: View) {
        when (kind) {
            1 -> {
                // A first that does not match kind throws ClassCastException here.
                if (!(first as LayoutPrivacyActionStrictBinding).checkBox.isChecked) {
                    showToast((second as PrivacyDialog).activity, "请先阅读并同意协议")
                } else {
                    (third as Function0<*>).invoke()
                    (second as PrivacyDialog).dialog.dismiss()
                }
            }
            else -> {
                val binding = first as LayoutPrivacyActionDefaultBinding
                // The agree text is marked selected at once, so it shows as selected during the
                // delay.
                binding.agreeText.isSelected = true
                val callback = second as Function0<*>
                val dialog = third as PrivacyDialog
                // 延迟 300ms 后执行回调并关闭弹窗
                binding.btnAgree.postDelayed({
                    callback.invoke()
                    dialog.dialog.dismiss()
                }, 300L)
            }
        }
    }

    /**
     * Kinds 1 and 2 take the clicked View.
     */
    override fun invoke(arg: Any?) {
        onClick(arg as View)
    }
}
