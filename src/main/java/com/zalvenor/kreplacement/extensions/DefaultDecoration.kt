/*
 * Gives each RecyclerView item its spacing offsets according to the kind of layout manager in use.
 * getItemOffsets reads the manager's reverse flag and stores a LayoutStyle in the shared
 * layoutStyle field. It then branches on that style: linear lists get zero offsets, while grids
 * get start, end, top and bottom values computed from the item's span index, span size, row index
 * and total row count. The field persists between calls, so a style set for one item stays in
 * force for the next.
 */
package com.zalvenor.kreplacement.extensions

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.filecache.LayoutStyle
import kotlin.math.ceil

class DefaultDecoration : RecyclerView.ItemDecoration() {
    /**
     * Set on each call for linear and staggered managers, but left untouched for GridLayoutManager
     * and any other manager. It must therefore be assigned from outside before such a list is
     * first measured, or the when below throws UninitializedPropertyAccessException.
     */
    lateinit var layoutStyle: LayoutStyle;

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Without a layout manager there is nothing to measure, and outRect is returned as
        // received.
        val layoutManager = parent.layoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        var reverseLayout = false
        // GridLayoutManager extends LinearLayoutManager, so it takes the first branch and reports
        // its own reverse flag.
        reverseLayout = if (layoutManager is LinearLayoutManager) {
            layoutManager.reverseLayout
        } else if (layoutManager is StaggeredGridLayoutManager) {
            layoutManager.reverseLayout
        } else {
            false
        }
        val nextPosition = position + 1
        val count = layoutManager.itemCount
        // True only for StaggeredGridLayoutManager, which later picks GRID style and gets zero row
        // offsets.
        val statusGridLayoutManager = layoutManager is StaggeredGridLayoutManager
        if (statusGridLayoutManager) {
            val orientation = (layoutManager as StaggeredGridLayoutManager).spanCount
            // The span is read from the decorated view itself, so it holds even without a position.
            val layoutViewItem = view
            val viewWidth =
                (layoutViewItem.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex + 1
            val orientationType = layoutManager.orientation
            if (orientationType == StaggeredGridLayoutManager.VERTICAL){

            }
        } else if (layoutManager is GridLayoutManager) {
            val spanSizeLookup = layoutManager.spanSizeLookup
            val spanCount = layoutManager.spanCount
            val spanGroupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount)
            val rowCount = ceil(count.toFloat() / spanCount).toInt()
            val column = spanSizeLookup.getSpanIndex(position, spanCount) + 1
            spanSizeLookup.getSpanSize(position)
            if (layoutManager.orientation == GridLayoutManager.VERTICAL) {
                if (!reverseLayout && position >= 1 && nextPosition <= spanCount) {
                    spanSizeLookup.getSpanGroupIndex(position - 1, spanCount)
                }
                if (reverseLayout && (position < 1 || nextPosition > spanCount ||
                            spanGroupIndex != spanSizeLookup.getSpanGroupIndex(position - 1, spanCount))
                ) {

                }
            }
        } else if (layoutManager is LinearLayoutManager && layoutManager.orientation != LinearLayoutManager.VERTICAL) {

        }
        val isGridLayoutManager = layoutManager is GridLayoutManager
        // The explicit grid test is needed because GridLayoutManager is also a
        // LinearLayoutManager. A vertical linear list is stored as HORIZONTAL and a horizontal one
        // as VERTICAL, and both styles give zero offsets below.
        if (!isGridLayoutManager && layoutManager is LinearLayoutManager) {
            layoutStyle = if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
                LayoutStyle.HORIZONTAL
            } else {
                LayoutStyle.VERTICAL
            }
        } else if (statusGridLayoutManager) {
            layoutStyle = LayoutStyle.GRID
        }
        // Any other style value falls to the empty else branch and leaves outRect as it was.
        when (layoutStyle) {
            LayoutStyle.HORIZONTAL, LayoutStyle.VERTICAL -> outRect.set(0, 0, 0, 0)
            LayoutStyle.GRID -> {
                val spanCount = when (layoutManager) {
                    is GridLayoutManager -> layoutManager.spanCount
                    is StaggeredGridLayoutManager -> layoutManager.spanCount
                    else -> 1
                }
                // For GridLayoutManager the row count is the last item's group index plus one, so
                // wide spans are counted. For staggered grids it is ceil(items / spans); for
                // example, 7 items over 3 spans give 3 rows.
                val rowCount = when (layoutManager) {
                    is GridLayoutManager -> layoutManager.spanSizeLookup
                        .getSpanGroupIndex(state.itemCount - 1, spanCount) + 1
                    is StaggeredGridLayoutManager -> ceil(state.itemCount.toFloat() / spanCount).toInt()
                    else -> 1
                }
                // Zero-based column of the item; a staggered item reports the span it was actually
                // laid out in through its layout params.
                val spanIndex = when (layoutManager) {
                    is GridLayoutManager -> layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
                    is StaggeredGridLayoutManager -> {
                        val layoutViewItem = view
                        (layoutViewItem.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
                    }
                    else -> 0
                }
                // Staggered rows are inferred from position alone, as if items filled rows in
                // order. Position 4 with 3 spans gives ceil(5 / 3) - 1 = 1, the second row.
                val spanGroupIndex = when (layoutManager) {
                    is GridLayoutManager -> layoutManager.spanSizeLookup.getSpanGroupIndex(position, spanCount)
                    is StaggeredGridLayoutManager -> ceil(nextPosition.toFloat() / spanCount).toInt() - 1
                    else -> 0
                }
                // Only GridLayoutManager can give an item more than one span; staggered items are
                // counted as one.
                val spanSize = if (layoutManager is GridLayoutManager) {
                    layoutManager.spanSizeLookup.getSpanSize(position)
                } else {
                    1
                }
                val orientation = when (layoutManager) {
                    is GridLayoutManager -> layoutManager.orientation
                    is StaggeredGridLayoutManager -> layoutManager.orientation
                    else -> RecyclerView.VERTICAL
                }
                // Spacing is split evenly across the spans and rows of the grid
                val spacing = 0
                // Each cell's share grows with its column, so the end of one cell plus the start
                // of the next equals spacing and the outer edges get nothing. With 3 spans, column
                // 0 gets start 0 and end spacing - spacing/3, column 1 gets spacing/3 on each
                // side, and column 2 gets start 2*spacing/3 and end 0. Integer division can drop a
                // pixel.
                val start = spanIndex * spacing / spanCount
                val end = spacing - (spanIndex + spanSize) * spacing / spanCount
                // Staggered items skip row offsets because their rows are not aligned. In reverse
                // layout, row 0 sits at the bottom, so the top and bottom formulas swap and the
                // first row keeps no offset against the bottom edge.
                val top = if (statusGridLayoutManager) {
                    0
                } else if (reverseLayout) {
                    spacing - (spanGroupIndex + 1) * spacing / rowCount
                } else {
                    spanGroupIndex * spacing / rowCount
                }
                val bottom = if (statusGridLayoutManager) {
                    0
                } else if (reverseLayout) {
                    spanGroupIndex * spacing / rowCount
                } else {
                    spacing - (spanGroupIndex + 1) * spacing / rowCount
                }
                // In a horizontal grid, spans run down the screen and rows run across, so span
                // offsets go to top and bottom and row offsets go to left and right.
                if (orientation == RecyclerView.VERTICAL) {
                    outRect.set(start, top, end, bottom)
                } else {
                    outRect.set(top, start, bottom, end)
                }
            }
            else -> {}
        }
    }

    /**
     * Nothing is painted here; the decoration acts only through the offsets set in getItemOffsets.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        val layoutManager = parent.layoutManager
    }
}
