package com.jallenia.clear.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Grid spacing: [vertical] px above the rows after the first, [left]/[right] px beside each of the [spanCount] cells. */
class CustomDecoration(private val vertical: Int, private val left: Int, private val right: Int, private val spanCount: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(left, if (position >= spanCount) vertical else 0, right, 0)
    }
}
