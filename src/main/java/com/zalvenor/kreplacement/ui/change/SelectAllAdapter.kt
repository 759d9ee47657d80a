/*
 * Each row is drawn only from its FileTypeItem, and the chosen count is the combined length of its
 * app, file and contact lists. The check toggle changes nothing in the row itself; it launches a
 * job on the fragment's ChangeViewModel, so the row changes only when a new item is submitted. A
 * row tap passes the item id to OldDeviceActivity.openPicker, so ids and picker categories are the
 * same numbers.
 */
package com.zalvenor.kreplacement.ui.change

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.change.ClearStateJob
import app.change.TabSelectionUpdater
import app.filecache.FileTypeItem
import com.whymkj.swapout.R
import com.zalvenor.kreplacement.databinding.ItemSelectAllBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The summary's category rows. Each row comes with its chosen items in its lists (ChangeSummaryLambda
 * mode 1): the check shows all, some or none chosen; tapping it chooses the whole category or none.
 */
class SelectAllAdapter(private val fragment: SelectAllFragment) :
    ListAdapter<FileTypeItem, SelectAllAdapter.Holder>(DIFF) {

    class Holder(val binding: ItemSelectAllBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemSelectAllBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        /**
         * Example: 3 apps, null file and contact lists and a total of 5 give chosen 3, the text 3
         * of 5 and the partial icon.
         */
        val chosen = chosenCount(item)
        val context = holder.itemView.context
        holder.binding.textTitle.text = item.title
        holder.binding.textCount.text =
            "已选$chosen/${item.total}项  ${Formatter.formatFileSize(context, item.size)}"
        holder.binding.checkbox.setImageResource(
            when {
                // total > 0 stops an empty category (0 of 0) from showing as fully chosen; it
                // falls through to unchecked.
                item.total > 0 && chosen >= item.total -> R.drawable.icon_check
                chosen > 0 -> R.drawable.icon_part_select
                else -> R.drawable.icon_uncheck
            }
        )
        holder.binding.checkbox.setOnClickListener {
            val viewModel = fragment.changeViewModel
            // Same test as the icon, using the count taken at bind time: a full category is
            // cleared, and a partial or empty one goes to TabSelectionUpdater.
            val job = if (item.total > 0 && chosen >= item.total) {
                ClearStateJob(item.id, viewModel, null)
            } else {
                TabSelectionUpdater(item.id, viewModel, false, null)
            }
            // The view model's scope keeps the job running after the row or the fragment's view
            // goes away.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = job as suspend CoroutineScope.() -> Unit)
        }
        holder.itemView.setOnClickListener { (fragment.requireActivity() as OldDeviceActivity).openPicker(item.id) }
    }

    /**
     * Null lists count as 0.
     */
    private fun chosenCount(item: FileTypeItem): Int =
        (item.apkList?.size ?: 0) + (item.fileList?.size ?: 0) + (item.contactList?.size ?: 0)

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<FileTypeItem>() {
            override fun areItemsTheSame(oldItem: FileTypeItem, newItem: FileTypeItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: FileTypeItem, newItem: FileTypeItem) = oldItem == newItem
        }
    }
}
