package app.privacy

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.UndeliveredElementHelper
import app.channels.ChannelSymbols
import app.channels.ElementChannel
import app.coroutines.ElementCallbacks
import app.dialog.PrivacyDialog
import app.runtime.ExecutionContext
import app.util.showToast
import com.bumptech.glide.ErrorReporter
import com.zalvenor.kreplacement.databinding.LayoutPrivacyActionDefaultBinding
import com.zalvenor.kreplacement.databinding.LayoutPrivacyActionStrictBinding
import kotlin.jvm.internal.Lambda

// 按 kind 分派的多用途回调：0 移除预绘制监听；1、2 为协议弹窗按钮点击；3 及其余处理元素回调中的异常。
class PrivacyActionHandler(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Kinds 1 and 2 arrive here from invoke(Any?); every other kind is treated as the
     * default-layout agree button, so first, second and third must hold the types cast below.
     */
    fun onClick(view: View) {
        when (kind) {
            1 -> {
                // The strict layout only continues once the box is checked; otherwise the dialog
                // stays open and just shows a toast.
                if (!(first as LayoutPrivacyActionStrictBinding).checkBox.isChecked) {
                    showToast((second as PrivacyDialog).activity, "请先阅读并同意协议")
                } else {
                    (third as Function0<*>).invoke()
                    (second as PrivacyDialog).dialog.dismiss()
                }
            }
            else -> {
                val binding = first as LayoutPrivacyActionDefaultBinding
                // The default layout marks the box as selected on agree instead of requiring the
                // user to check it first.
                binding.checkBox.isSelected = true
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

    fun invoke(e: Throwable?) {
        when (kind) {
            0 -> {
                val resolver = first as ViewSizeResolver
                val observer = second as ViewTreeObserver
                val listener = third as SizePreDrawListener
                // A dead ViewTreeObserver throws on removal, so the view's current observer is
                // used instead.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    (resolver as DefaultViewSizeResolver).view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }
            3 -> {
                // 结果不是空标记时处理该元素，随后抛出 NullPointerException
                if (first !== ChannelSymbols.EMPTY_RESULT) {
                    val onUndeliveredElement = (second as ElementChannel).onUndeliveredElement
                    UndeliveredElementHelper.handle(third)
                    throw NullPointerException()
                }
            }
            else -> {
                val callback = first as Function1<*, *>
                val context = third as ExecutionContext
                // A failure in the callback is returned rather than thrown, and only a non-null
                // error is reported to the context.
                val error = ElementCallbacks.invokeCatching(callback, second, null)
                if (error != null) {
                    ErrorReporter.report(context, error)
                }
            }
        }
    }

    /**
     * The kind picks the argument type: 1 and 2 require a View, every other kind a Throwable or
     * null, so a wrong argument fails the cast.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            1, 2 -> onClick(arg as View)
            else -> invoke(arg as Throwable?)
        }
    }
}
