/*
 * Handles clicks on list rows according to kind. Kind 0 toggles an SMS row's selection and updates
 * the counters and labels of the activity that owns the adapter's item listener. Any other kind
 * passes the click to the adapter's child-click listener.
 */
package app.sms

import android.view.View
import androidx.camera.camera2.internal.compat.workaround.ItemClickHandler
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalvenor.kreplacement.entity.SmsChildModel
import com.zalvenor.kreplacement.ui.clear.SmsListActivity

// 列表项点击：kind 为 0 时切换短信的选中状态并刷新计数，否则转给子控件点击监听。
class ViewHolderClickListener(
    @JvmField val viewHolder: BaseViewHolder,
    @JvmField val adapter: BaseQuickAdapter<*, *>,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The click is dropped when the holder no longer has a position in the adapter,
                // for example after its item was removed.
                val adapterPosition = viewHolder.bindingAdapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // If no item listener is set, the click does nothing. The listener's target is
                    // taken as the owning SmsListActivity.
                    val listener = adapter.getOnItemClickListener() as ItemClickHandler?
                    if (listener != null) {
                        val activity = listener.target as SmsListActivity
                        val model = adapter.data[adapterPosition] as SmsChildModel
                        model.isSelected = !model.isSelected
                        // This rebinds only the clicked row so it shows the new selection state.
                        adapter.notifyItemChanged(adapterPosition)
                        // The count changes by one step per toggle instead of being recounted, so
                        // it stays correct only if every selection change passes through here.
                        if (model.isSelected) {
                            activity.selectedCount++
                        } else {
                            activity.selectedCount--
                        }
                        activity.binding.tvClear.text = "清理${activity.selectedCount}条"
                        // For example, selecting the third row of 3 makes the count 3, which
                        // equals the list size and sets the label to "取消全选"; deselecting one then
                        // gives 2 and "全选".
                        if (activity.selectedCount == activity.smsList.size) {
                            activity.binding.tvSelectAll.text = "取消全选"
                        } else {
                            activity.binding.tvSelectAll.text = "全选"
                        }
                    }
                }
            }
            else -> {
                val adapterPosition = viewHolder.bindingAdapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // If no child-click listener is set, the click is ignored.
                    val listener = adapter.getOnItemChildClickListener()
                    if (listener != null) {
                        listener.onItemChildClick(adapter, view, adapterPosition)
                    }
                }
            }
        }
    }
}
