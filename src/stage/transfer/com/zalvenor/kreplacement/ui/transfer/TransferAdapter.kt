package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.FileTransfer
import app.util.IconCache
import com.whymkj.swapout.R

/**
 * The transfer list by category (apps, pictures, videos, music, documents, contacts): each row
 * shows how many items of that type are in the list and how many got through.
 */
class TransferAdapter : RecyclerView.Adapter<TransferAdapter.RowHolder>() {
    /** The transferred items the rows count. */
    val items = ArrayList<FileTransfer>()
    /** Item counts per row, in row order. */
    val counts = ArrayList<Int>()
    val selectedItems = ArrayList<FileTransfer>()
    private val rows = ArrayList<Pair<String, Int>>()
    var progressText = ""

    fun loadItems(list: List<FileTransfer>) {
        items.clear()
        items.addAll(list)
        rows.clear()
        counts.clear()
        for ((title, type) in TYPES) {
            val count = list.count { it.type == type }
            if (count > 0) {
                rows.add(title to type)
                counts.add(count)
            }
        }
        notifyDataSetChanged()
    }

    /** Bytes sent so far against the total; the rows redraw with the new state. */
    fun updateProgress(progress: Long, totalLength: Long, period: Long) {
        progressText = IconCache.formatSize(totalLength)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_transfer, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val (title, type) = rows[position]
        val done = items.count { it.type == type && it.isChecked }
        holder.title.text = title
        holder.count.text = "$done/${counts[position]}项"
    }

    override fun getItemCount(): Int = rows.size

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.text_title)
        val count: TextView = view.findViewById(R.id.text_count)
    }

    companion object {
        private val TYPES = listOf("应用程序" to 0, "图片" to 1, "视频" to 2, "音乐" to 3, "文档" to 8, "联系人" to 4)
    }
}
