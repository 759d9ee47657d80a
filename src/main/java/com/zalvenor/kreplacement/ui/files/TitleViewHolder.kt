/*
 * A section title's view holder that draws its check box from a three-way group state and binds
 * its click handling; both bind methods do nothing, so a title changes only through
 * updateCheckState.
 */
package com.zalvenor.kreplacement.ui.files

import androidx.core.content.ContextCompat
import app.analysis.CheckboxClickListener
import app.analysis.ListItem
import app.analysis.SelectionCallback
import app.filecache.setDebouncedClickListener
import com.zalvenor.kreplacement.databinding.ItemTitleBinding
import com.whymkj.swapout.R

class TitleViewHolder(
    @JvmField val binding: ItemTitleBinding
) : BaseFileItemAdapter.BaseFileItemViewHolder(binding.root) {
    override fun bindSelection(data: ListItem?, position: Boolean, adapterCallback: SelectionCallback) {

    }

    override fun bind(item: ListItem, position: Boolean, adapterCallback: SelectionCallback) {

    }

    fun updateCheckState(
        checkState: Int,
        adapterCallback: SelectionCallback,
        item: ListItem
    ) {
        // -1: nothing checked, 0: partly checked, 1: all checked
        when (checkState) {
            -1 -> {
                binding.checkbox.background = ContextCompat.getDrawable(itemView.context, R.drawable.icon_uncheck)
            }
            0 -> {
                binding.checkbox.background = ContextCompat.getDrawable(itemView.context, R.drawable.icon_part_select)
            }
            1 -> {
                binding.checkbox.background = ContextCompat.getDrawable(itemView.context, R.drawable.icon_check)
            }
        }
        // The listener is cleared before isChecked is set, so the programmatic change cannot
        // trigger an earlier listener.
        binding.checkbox.setOnCheckedChangeListener(null)
        // Only state 1 checks the box; the partial state 0 shows unchecked under the part-select
        // drawable, and other values leave the background unchanged.
        binding.checkbox.isChecked = checkState == 1
        binding.checkbox.setDebouncedClickListener(
            CheckboxClickListener(
                checkState, checkState, this, adapterCallback, item
            )
        )
    }
}
