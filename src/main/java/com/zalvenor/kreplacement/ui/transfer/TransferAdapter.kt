package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.FileTransfer
import app.transfer.resultRows
import com.whymkj.swapout.R
import model.SendSession

/**
 * The transfer list by category (apps, pictures, videos, music, documents, contacts): a row per
 * category with how many of its items got through of how many there are.
 */
class TransferAdapter : RecyclerView.Adapter<TransferAdapter.RowHolder>() {
    /** The transfer list the rows count. */
    val items = ArrayList<FileTransfer>()
    /** Item counts per row, in row order. */
    val counts = ArrayList<Int>()
    val selectedItems = ArrayList<FileTransfer>()
    private val rows = ArrayList<SendSession>()

    fun loadItems(list: List<FileTransfer>) {
        items.clear()
        items.addAll(list)
        submitList(resultRows(list))
    }

    fun submitList(list: List<SendSession>) {
        rows.clear()
        rows.addAll(list)
        counts.clear()
        list.forEach { counts.add(it.total) }
        notifyDataSetChanged()
    }

    /** Bytes sent so far against the total: the rows are counted again. */
    fun updateProgress(progress: Long, totalLength: Long, period: Long) {
        if (items.isNotEmpty()) submitList(resultRows(items))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_transfer, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = rows[position]
        holder.title.text = row.name
        holder.count.text = "${row.finished}/${row.total}项"
    }

    override fun getItemCount(): Int = rows.size

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.text_title)!!
        val count: TextView = view.findViewById<TextView>(R.id.text_count)!!
    }
}
