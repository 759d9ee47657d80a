/*
 * Shows a two-level list in one flat list, with parent rows (groups) heading runs of child media
 * rows, and turns the selection held in selectedItems into checkbox states and selected-byte
 * totals. getItemViewType gives a parent 10 and a child the childViewType passed in.
 * onCreateViewHolder uses that to inflate a parent holder or an image, video, audio or document
 * holder. The two onBindViewHolder overloads work out each row's tri-state and size from
 * selectedItems. Payload 101 redraws only selection and payload 102 only the expand button, so
 * callers can refresh part of a row. Taps are handed to MediaSelectionHelper through
 * toggleSelectAll, toggleExpand and onExpendClick.
 */
package com.zalvenor.kreplacement.ui.change

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvenor.kreplacement.databinding.ItemAudioBinding
import com.zalvenor.kreplacement.databinding.ItemExpendParentBinding
import com.zalvenor.kreplacement.databinding.ItemImageBinding
import com.zalvenor.kreplacement.databinding.ItemVideoBinding
import com.whymkj.swapout.R
import extensions.setOnDebouncedClickListener
import app.util.IconCache
import app.data.ExpendItem
import app.change.MediaSelectionHelper

/**
 * 二级可展开 Adapter（父项带子项列表，子=媒体 item）。
 * 根据 viewType 决定创建父 viewholder 或子 viewholder。
 */
class ChangeImageExpendAdapter(
    context: Context,
    private val adapterCallback: MediaSelectionHelper,
    private val childViewType: Int
) : ListAdapter<ExpendItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The adapter only reads this set and never adds or removes entries itself. A parent entry is
     * matched by id, and a child entry by fileItem path plus name. So a child counts as selected
     * even when the set holds a different ExpendItem object with the same path and name.
     */
    @JvmField val selectedItems = LinkedHashSet<ExpendItem>()

    val context: Context = context

    // 父项显示用的 view type 常量
    val parentViewType = 10

    companion object {
        /**
         * A parent and a child are never treated as the same item, so a row that changes kind is
         * removed and inserted rather than rebound.
         */
        val diffCallback = object : DiffUtil.ItemCallback<ExpendItem>() {
            override fun areItemsTheSame(oldItem: ExpendItem, newItem: ExpendItem): Boolean {
                // 父项用 id，子项用整体相等性比较
                return when {
                    // Two parents are the same item when their ids match, whatever their children
                    // are.
                    oldItem.isParent && newItem.isParent -> oldItem.id == newItem.id
                    !oldItem.isParent && !newItem.isParent -> {
                        // 子项使用相等性比较
                        oldItem == newItem
                    }
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: ExpendItem, newItem: ExpendItem): Boolean {
                return when {
                    // A parent's contents count as changed only when its id or child count
                    // differs. A change in its expanded flag, name or selection alone is not
                    // redrawn by a list diff, and needs payload 101/102 or a full rebind.
                    oldItem.isParent && newItem.isParent -> oldItem.id == newItem.id && oldItem.children.size == newItem.children.size
                    !oldItem.isParent && !newItem.isParent -> {
                        // 子项使用相等性比较
                        oldItem == newItem
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Reads currentList, the same list getItem uses. The fragment's span lookup calls this too, to
     * size grid cells.
     */
    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        return if (item.isParent) parentViewType else childViewType
    }

    /**
     * Each payload in the list is handled in turn. An unknown payload, or an empty payload list,
     * falls to RecyclerView.Adapter's default, which calls the two-argument onBindViewHolder for a
     * full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // 有 payload，说明是局部数据变化，只更新对应部分
            val item = getItem(position)
            for (payload in payloads) {
                when (payload) {
                    101 -> {
                        if (item.isParent) {
                            // 只更新头部信息和选中状态，不动展开按钮
                            holder as ExpendParentViewHolder
                            // Tri-state is 1 when the parent itself is in selectedItems, -1 when
                            // none of its children are, and 0 (partly) otherwise. For example, a
                            // parent not in the set with 3 children, 1 of them selected, gives 0.
                            // An unselected parent with no children gives -1.
                            val state = when {
                                selectedItems.any { it.id == item.id } -> 1
                                item.children.none { child -> selectedItems.any { !it.isParent && it.fileItem!!.path == child.fileItem!!.path && it.fileItem!!.name == child.fileItem!!.name } } -> -1
                                else -> 0
                            }
                            // Only the header and checkbox are rebound here; the expand icon and
                            // the click listeners set by bindButtons are left as they are.
                            val selectedSize = sumSelectedSize(item)
                            holder.bindHeader(state, selectedSize, adapterCallback, item)
                        } else {
                            // 只更新子项的 checkbox 状态
                            holder as BaseExpendChildViewHolder
                            val selected = selectedItems.any {
                                !it.isParent && it.fileItem!!.path == item.fileItem!!.path && it.fileItem!!.name == item.fileItem!!.name
                            }
                            // Holders that do not override updateSelection ignore this payload.
                            holder.updateSelection(adapterCallback, item, selected)
                        }
                    }

                    // Payload 102 redraws the expand icon and resets the button listeners; on a
                    // child row it does nothing.
                    102 -> {
                        // 只刷新按钮状态
                        if (item.isParent) {
                            holder as ExpendParentViewHolder
                            holder.bindButtons(item, adapterCallback)
                        }
                    }

                    else -> super.onBindViewHolder(holder, position, payloads)
                }
            }
        } else {
            // 没有 payload，走原有全量绑定
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    // 统计某一父项已选中的子项总大小（bytes）
    private fun sumSelectedSize(item: ExpendItem): Long =
        item.children
            .filter { child ->
                selectedItems.any { x ->
                    !x.isParent && x.fileItem!!.path == child.fileItem!!.path && x.fileItem!!.name == child.fileItem!!.name
                }
            }
            .fold(0L) { acc, child -> acc + (child.fileItem?.size ?: 0L) }

    /**
     * viewType 10 gives a parent holder. Any other value gives a child holder chosen by
     * childViewType, since every child row in one adapter shares that type: 1 image, 2 video, 3
     * audio, 4 document (built on the audio row layout), and any other value an image.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == parentViewType) {
            ExpendParentViewHolder(
                ItemExpendParentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            // 子项：根据 childViewType 创建对应的子 ViewHolder
            when (childViewType) {
                1 -> ImageChildViewHolder(
                    ItemImageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                2 -> VideoChildViewHolder(
                    ItemVideoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                3 -> AudioChildViewHolder(
                    ItemAudioBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                4 -> DocumentChildViewHolder(
                    ItemAudioBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                else -> ImageChildViewHolder(
                    ItemImageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Full bind: a parent gets its buttons and then its header, using the same state rule as the
     * payload path. A child gets bindChild with its selected flag, matched by path and name.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]

        if (item.isParent) {
            holder as ExpendParentViewHolder
            val state = when {
                selectedItems.any { it.id == item.id } -> 1
                item.children.none { child -> selectedItems.any { !it.isParent && it.fileItem!!.path == child.fileItem!!.path && it.fileItem!!.name == child.fileItem!!.name } } -> -1
                else -> 0
            }
            val selectedSize = sumSelectedSize(item)
            holder.bindButtons(item, adapterCallback)
            holder.bindHeader(state, selectedSize, adapterCallback, item)
        } else {
            holder as BaseExpendChildViewHolder
            val selected = selectedItems.any {
                !it.isParent && it.fileItem!!.path == item.fileItem!!.path && it.fileItem!!.name == item.fileItem!!.name
            }
            holder.bindChild(adapterCallback, item, selected)
        }
    }

    // ----- ViewHolders -----
    class ExpendParentViewHolder(val binding: ItemExpendParentBinding) :
        BaseExpendChildViewHolder(binding.root) {

        // 父项不使用子项的绑定逻辑
        override fun bindChild(
            adapterCallback: MediaSelectionHelper,
            item: ExpendItem,
            selected: Boolean
        ) {}

        /**
         * Empty, like bindChild above, because parent rows are drawn by bindHeader and bindButtons
         * instead.
         */
        override fun updateSelection(
            adapterCallback: MediaSelectionHelper,
            item: ExpendItem,
            selected: Boolean
        ) {}

        /**
         * Shows the count in parentheses, the name, and the selected size in tv_total_size, which
         * may be absent from the layout and is looked up as nullable.
         */
        fun bindHeader(state: Int, selectedSize: Long,adapterCallback: MediaSelectionHelper,item:ExpendItem) {
            binding.textNum.text = "(${item.count})"
            binding.textName.text = item.name
            // 绑定大小，如果有 tv_total_size 控件
            val sizeView = binding.root.findViewById<TextView?>(R.id.tv_total_size)
            sizeView?.text = IconCache.formatSize(selectedSize)
            var stateCur = state
            val checkbox = binding.checkbox
            // checkbox icon
            when (state) {
                -1 -> checkbox.background = ContextCompat.getDrawable(itemView.context, R.drawable.icon_uncheck)
                // State 0 uses the partial icon as background while isChecked stays false, since
                // isChecked is true only for state 1.
                0 -> checkbox.background = ContextCompat.getDrawable(itemView.context, R.drawable.icon_part_select)
                1 -> checkbox.background = ContextCompat.getDrawable(itemView.context, R.drawable.icon_check)
            }
            // Clears any change listener left from an earlier bind of this recycled view, so
            // setting isChecked below fires none.
            checkbox.setOnCheckedChangeListener(null) // 关键！
            checkbox.isChecked = stateCur == 1

            // The tap only reports to toggleSelectAll; the checkbox picture changes only when the
            // adapter rebinds this row.
            checkbox.setOnDebouncedClickListener {
                // 改 state 的值
                stateCur = if (stateCur == 1) -1 else 1
                adapterCallback.toggleSelectAll(item)
            }
        }

        fun bindButtons(item: ExpendItem, adapterCallback: MediaSelectionHelper) {
            fun updateExpandButton(expanded: Boolean) {
                binding.btnExpend.background = ContextCompat.getDrawable(
                    itemView.context,
                    if (expanded) R.drawable.icon_arrow_down else R.drawable.icon_arrow_right
                )
            }
            updateExpandButton(item.expanded)

            // The icon is redrawn from item.expanded as read after toggleExpand returns, without
            // waiting for a rebind.
            binding.btnExpend.setOnDebouncedClickListener {
                adapterCallback.toggleExpand(item)
                updateExpandButton(item.expanded) // 切换后立刻刷新图标
            }
            binding.textName.setOnDebouncedClickListener {
                // Tapping the name stops with a toast if any child has an existChecker reporting
                // its file missing. Children without a checker count as present. Otherwise every
                // child's fileItem is passed to handleSend.
                if (item.children.any { c -> c.fileItem!!.existChecker != null &&
                            c.fileItem!!.existChecker?.isExits(c.fileItem!!) == false
                    }
                ) {
                    binding.root.context.showShotToast(R.string.change_file_missing)
                    return@setOnDebouncedClickListener
                }
                val sendList = item.children.map { it.fileItem }
                adapterCallback.adapter.context.handleSend(",", sendList)
            }
            // Tapping the count hands the parent item to onExpendClick.
            binding.textNum.setOnDebouncedClickListener {
                // 获取内容的点击事件
                    adapterCallback.onExpendClick(item)
            }
        }
    }

    /**
     * Base type for all row holders. bindChild must be supplied, while updateSelection defaults to
     * doing nothing, so payload 101 has no effect on a holder that leaves it alone.
     */
    abstract class BaseExpendChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindChild(
            adapterCallback: MediaSelectionHelper,
            item: ExpendItem,
            selected: Boolean
        )
        open fun updateSelection(
            adapterCallback: MediaSelectionHelper,
            item: ExpendItem,
            selected: Boolean
        ) {}
    }
}
