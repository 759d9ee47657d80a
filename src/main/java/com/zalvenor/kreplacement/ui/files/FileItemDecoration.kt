/*
 * Adds equal padding around the grid cells of the file lists, deciding for each child from the
 * adapter's view type at its position.
 */
package com.zalvenor.kreplacement.ui.files

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the file lists: a small gap around the grid cells (images and videos, view types 11
 * and 12); title and list rows stay flush.
 */
class FileItemDecoration(context: Context, private val adapter: BaseFileItemAdapter) : RecyclerView.ItemDecoration() {
    /**
     * This is 2 dp in pixels, truncated: at density 2.75 it is 5.5, so 5 px. Two neighbouring
     * cells end up 2 × gap apart.
     */
    private val gap = (2 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view that is being removed or is not yet bound has no adapter position, so it gets no
        // offset.
        if (position == RecyclerView.NO_POSITION) return
        when (adapter.getItemViewType(position)) {
            11, 12 -> outRect.set(gap, gap, gap, gap)
        }
    }
}
