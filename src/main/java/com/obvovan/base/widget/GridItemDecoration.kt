/*
 * Each item's row comes from the GridLayoutManager's SpanSizeLookup, so items spanning several
 * columns are counted correctly. Under any other layout manager, every position counts as its own
 * row.
 */
package com.obvovan.base.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Offsets for the items of a GridLayoutManager list, in px: left and right on every item, top and
 * bottom on every item except the first row, which takes firstRowTop, and the last row, which takes
 * lastRowBottom.
 */
class GridItemDecoration(
    private val left: Int,
    private val right: Int,
    private val top: Int,
    private val bottom: Int,
    private val firstRowTop: Int,
    private val lastRowBottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // An item without an adapter position, such as one being removed, gets no offsets from
        // this decoration.
        if (position == RecyclerView.NO_POSITION) return
        val layoutManager = parent.layoutManager as? GridLayoutManager
        val lookup = layoutManager?.spanSizeLookup
        val spanCount = layoutManager?.spanCount ?: 1
        val itemCount = state.itemCount
        // Example: spanCount 3 with every span size 1 puts position 4 in row 1, and itemCount 7
        // makes lastRow 2.
        val row = lookup?.getSpanGroupIndex(position, spanCount) ?: position
        // The count comes from state, so it reflects the item count RecyclerView is laying out.
        val lastRow = lookup?.getSpanGroupIndex(itemCount - 1, spanCount) ?: (itemCount - 1)
        // In a single-row list, row 0 is also the last row, so firstRowTop and lastRowBottom both
        // apply.
        outRect.set(
            left,
            if (row == 0) firstRowTop else top,
            right,
            if (row == lastRow) lastRowBottom else bottom
        )
    }
}
