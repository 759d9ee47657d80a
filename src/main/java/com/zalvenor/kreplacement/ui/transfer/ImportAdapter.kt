/*
 * Binds a static list of import summary rows to a RecyclerView. Each row shows the icon, label,
 * count and size taken straight from its ImportItem. A click runs an OpenDirectoryListener built
 * for that item and the hosting ImportDetailActivity. The list lives in the companion, so the code
 * that fills it and the activity that redraws it share one instance.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.transfer2.ImportDetailHolder
import com.whymkj.swapout.R
import model.ImportItem

/**
 * The import detail's rows (summaryItems, filled by ImportSummaryBuilder); a click opens the
 * category's folder.
 */
class ImportAdapter(private val activity: ImportDetailActivity) : RecyclerView.Adapter<ImportAdapter.RowHolder>() {
    companion object {
        /**
         * There is one list for the whole process, and it is changed in place. The adapter keeps
         * no copy, so every change must be followed by a notify, as
         * ImportDetailActivity.refreshList does.
         */
        @JvmField val summaryItems = ArrayList<ImportItem>()
        /** Slots: apps, pictures, videos, music, documents (type 8), contacts (type 4). */
        @JvmField val icons = listOf(
            R.drawable.ic_import_app, R.drawable.ic_analysis_image, R.drawable.ic_analysis_video,
            R.drawable.ic_analysis_audio, R.drawable.ic_analysis_document, R.drawable.ic_import_contact
        )
        /**
         * Uses the same slot order as icons, so index i of both lists describes one category.
         */
        @JvmField val labels = listOf("应用程序", "图片", "视频", "音乐", "文档", "联系人")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_import, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = summaryItems[position]
        holder.icon.setImageResource(item.icon)
        holder.title.text = item.label
        holder.count.text = item.count
        holder.size.text = item.size
        // A fresh listener is made on each bind, so a recycled holder opens the folder of the item
        // now at its position.
        val listener = OpenDirectoryListener(item, ImportDetailHolder(activity))
        holder.itemView.setOnClickListener { listener(it) }
    }

    override fun getItemCount(): Int = summaryItems.size

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The item_import layout must hold these ids; a missing one throws here when the holder is
         * created.
         */
        val icon: ImageView = view.findViewById<ImageView>(R.id.icon)!!
        val title: TextView = view.findViewById<TextView>(R.id.text_title)!!
        val count: TextView = view.findViewById<TextView>(R.id.text_count)!!
        val size: TextView = view.findViewById<TextView>(R.id.text_size)!!
    }
}
