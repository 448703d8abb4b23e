/*
 * Offsets each RecyclerView item by size pixels on the sides that orientation selects. Both fields
 * are read on every layout pass, so set them before the list lays out or call
 * invalidateItemDecorations afterwards.
 */
package com.jallenia.clear.view.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dividers.DividerOrientation

/** Spacing of [size] pixels between rows, or around every cell for a grid. */
class DefaultDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    var size = 1
    var orientation = DividerOrientation.HORIZONTAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (orientation) {
            // Half the size on every side, so two neighbouring cells together make one full gap;
            // integer division drops odd pixels, e.g. size 5 gives 2 + 2.
            DividerOrientation.GRID -> outRect.set(size / 2, size / 2, size / 2, size / 2)
            // Gap only to the right of each item.
            DividerOrientation.VERTICAL -> outRect.set(0, 0, size, 0)
            // Gap only below each item.
            DividerOrientation.HORIZONTAL -> outRect.set(0, 0, 0, size)
        }
    }
}
