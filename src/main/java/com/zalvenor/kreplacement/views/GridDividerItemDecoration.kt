/*
 * Paints colored dividers in a grid RecyclerView: getItemOffsets leaves a 9-pixel gap to the right
 * of and below every item, and onDraw fills those gaps for each attached child, except after the
 * last column and under the last row.
 */
package com.zalvenor.kreplacement.views

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridDividerItemDecoration(
    color: Int
) : RecyclerView.ItemDecoration() {

    /**
     * The value is in raw pixels, not dp, so the gap's physical size changes with screen density.
     */
    private val dividerWidth = 9

    private val dividerPaint = Paint()

    init {
        dividerPaint.color = color
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The space is reserved even where onDraw paints nothing.
        outRect.set(0, 0, dividerWidth, dividerWidth)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        // Needs a GridLayoutManager; any other layout manager, or none, makes this cast throw.
        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanCount = layoutManager.spanCount
        val itemCount = parent.childCount
        for (i in 0 until itemCount) {
            val view = parent.getChildAt(i)
            val posi = parent.getChildAdapterPosition(view)
            // Despite its name, row holds the 1-based column: with spanCount 3, position 4 gives
            // row 2 and column 2.
            val row = (posi % spanCount) + 1
            // The bottom divider is skipped when column is the last line, computed from the
            // adapter item count in state, not the attached children.
            val column = (posi / spanCount) + 1

            //绘制底下
            canvas.drawRect(
                view.left.toFloat(), view.bottom.toFloat(),
                view.right.toFloat(), view.bottom.toFloat() + (if (column == (state.itemCount - 1) / spanCount + 1) 0 else dividerWidth),
                dividerPaint
                )

            //绘制右边
            canvas.drawRect(
                view.right.toFloat(), view.top.toFloat(),
                view.right.toFloat() + (if (row == spanCount) 0 else dividerWidth), view.bottom.toFloat(),
                dividerPaint
            )
        }
    }
}
