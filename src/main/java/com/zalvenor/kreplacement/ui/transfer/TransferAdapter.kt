/*
 * Shows one row per category as "through/total项". transferCategoriesCoroutine or
 * transferAdapterUpdater builds the rows and per-type counts off the main thread, and this adapter
 * binds them. Rows are diffed by type, so a category keeps its row across updates. A partial bind
 * with payload 101 redraws only the count.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.FileTransfer
import app.transfer2.CategoryItem
import app.transfer2.transferAdapterUpdater
import app.transfer2.transferCategoriesCoroutine
import com.whymkj.swapout.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The transfer list by category (apps, pictures, videos, music, documents, contacts): a row per
 * category with how many of its items got through (counts, by type) of how many it has.
 */
class TransferAdapter : ListAdapter<CategoryItem, TransferAdapter.RowHolder>(DIFF) {
    /** The category rows. */
    @JvmField val items = ArrayList<CategoryItem>()
    /** Items through per type, in the order app, image, video, music, document, contact. */
    @JvmField val counts = ArrayList<Int>()
    @JvmField val selectedItems = ArrayList<FileTransfer>()

    /** The rows of a transfer list, counted off the main thread. */
    fun loadItems(list: List<FileTransfer>) {
        // The list itself is copied before the IO job reads it, so later changes to the caller's
        // list do not reach the job. The FileTransfer objects are still shared.
        val copy = ArrayList(list)
        CoroutineScope(Dispatchers.IO).launch { transferCategoriesCoroutine(this@TransferAdapter, copy) }
    }

    /** Rows and counts given as they are (the finish page). */
    fun submitProgress(categories: List<Any?>, counts: List<Any?>) {
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.IO).launch { transferAdapterUpdater(this@TransferAdapter, categories as List<CategoryItem>, counts as List<Int>) }
    }

    /** The same list object again is a new list to the differ. */
    override fun submitList(list: List<CategoryItem>?) = super.submitList(list?.let { ArrayList(it) })

    /** Bytes sent so far: the rows count files, which the finished list moves (SendListSubmitter). */
    fun updateProgress(progress: Long, totalLength: Long, period: Long) {
    }

    /**
     * Maps a type to its slot through TYPES: type 8 is slot 4. A type not in TYPES, or a slot past
     * the end of counts, gives 0.
     */
    private fun countOf(type: Int): Int = counts.getOrNull(TYPES.indexOf(type)) ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_transfer, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int, payloads: MutableList<Any>) {
        val row = getItem(position)
        // 101: only the count changed
        if (!payloads.contains(101)) holder.title.text = row.title
        // For example, 3 of 10 contacts through shows "3/10项".
        holder.count.text = "${countOf(row.type)}/${row.count}项"
    }

    /**
     * A full bind passes no payloads, so the title is always set.
     */
    override fun onBindViewHolder(holder: RowHolder, position: Int) = onBindViewHolder(holder, position, ArrayList())

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.text_title)!!
        val count: TextView = view.findViewById<TextView>(R.id.text_count)!!
    }

    companion object {
        /** The order of counts. */
        private val TYPES = listOf(0, 1, 2, 3, 8, 4)

        private val DIFF = object : DiffUtil.ItemCallback<CategoryItem>() {
            // Rows with a matching type are the same item, so a changed count or title is
            // dispatched as a change rather than a removal and an insertion.
            override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem) = oldItem.type == newItem.type
            // Contents are compared with equals; a false result rebinds the row.
            override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem) = oldItem == newItem
        }
    }
}
