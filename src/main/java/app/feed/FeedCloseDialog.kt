/*
 * Inflates the feed-close layout into a styled Dialog, attaches click listeners to the close
 * button, six option rows and the suggestion entry, then sizes the window and shows it. The
 * caller's callback reaches the close button and the suggestion entry only through the InvokeBlock
 * and DialogAction wrappers. setBottomMargin is a separate helper that sets or clears a bottom
 * margin on a view inside a RelativeLayout.
 */
package app.feed

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.whymkj.swapout.R
import app.callbacks.DialogAction
import app.callbacks.InvokeBlock
import app.clicks.DialogClickListener

/**
 * 设置或复位 TextView 的 bottomMargin。
 */
fun setBottomMargin(hasChannel: Boolean, adLayout: TextView, pxValue: Int) {
    // When hasChannel is true the margin becomes pxValue, otherwise it is reset to 0.
    if (hasChannel) {
        // The cast throws ClassCastException unless the view's parent gives it RelativeLayout
        // params.
        val params = adLayout.layoutParams as RelativeLayout.LayoutParams
        params.bottomMargin = pxValue
        // Assigning the params back makes the view request a new layout, so the margin change
        // takes effect.
        adLayout.layoutParams = params
    } else {
        val params = adLayout.layoutParams as RelativeLayout.LayoutParams
        params.bottomMargin = 0
        adLayout.layoutParams = params
    }
}

/**
 * 展示信息流关闭弹窗：tv1 关闭，tv2-tv7 为选项，tv_suggestion 为建议入口；
 * 宽度铺满、高度自适应，可点击外部取消。
 */
fun showFeedCloseDialog(
    activity: Activity,
    callback: () -> Unit
) {
    val onCloseClick = InvokeBlock(callback, 1)
    val onSuggestionClick = DialogAction(2, activity, callback)
    val dialog = Dialog(activity, R.style.FeedCloseDialogStyle)
    // Inflating with a null root means the layout's own root LayoutParams are not applied, so the
    // window attributes below set the size.
    val inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_close_feed, null)
    // The !! throws if the layout lacks any of these ids.
    val tv1 = inflate.findViewById<TextView>(R.id.tv1)!!
    val tv2 = inflate.findViewById<TextView>(R.id.tv2)!!
    val tv3 = inflate.findViewById<TextView>(R.id.tv3)!!
    val tv4 = inflate.findViewById<TextView>(R.id.tv4)!!
    val tv5 = inflate.findViewById<TextView>(R.id.tv5)!!
    val tv6 = inflate.findViewById<TextView>(R.id.tv6)!!
    val tv7 = inflate.findViewById<TextView>(R.id.tv7)!!
    val tvSuggestion = inflate.findViewById<TextView>(R.id.tv_suggestion)!!
    tv1.setOnClickListener(DialogClickListener(dialog, onCloseClick, 2))
    // All six options get tv1 plus a distinct index from 0 to 5.
    tv2.setOnClickListener(OptionClickListener(tv1, 0))
    tv3.setOnClickListener(OptionClickListener(tv1, 1))
    tv4.setOnClickListener(OptionClickListener(tv1, 2))
    tv5.setOnClickListener(OptionClickListener(tv1, 3))
    tv6.setOnClickListener(OptionClickListener(tv1, 4))
    tv7.setOnClickListener(OptionClickListener(tv1, 5))
    tvSuggestion.setOnClickListener(DialogClickListener(dialog, onSuggestionClick, 3))
    dialog.setContentView(inflate)
    // If the dialog has no window, the sizing step is skipped and the dialog keeps its default
    // size.
    dialog.window?.let {
        val attributes = it.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        it.attributes = attributes
    }
    // The dialog can be dismissed by an outside touch or by the back key.
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    dialog.show()
}
