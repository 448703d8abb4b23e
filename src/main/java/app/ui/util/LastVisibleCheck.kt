/*
 * Runs 50 ms after LoadMoreHelper schedules it for staggered grids, finding the highest fully
 * visible position across all spans and reading the adapter's item count.
 */
package app.ui.util

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class LastVisibleCheck(val manager:RecyclerView.LayoutManager,val owner:LoadMoreHelper):Runnable{
    override fun run(){
        val lm = manager as StaggeredGridLayoutManager
        val spanCount = lm.spanCount
        val positions = IntArray(spanCount)
        lm.findLastCompletelyVisibleItemPositions(positions)
        var maxPos = -1
        // Spans with no fully visible item report -1, so maxPos stays -1 when no span has one.
        for (i in 0 until spanCount) {
            if (positions[i] > maxPos) maxPos = positions[i]
        }
        val totalCount = owner.adapter.itemCount
    }
}
