package androidx.concurrent.futures

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.GridSpanSizeLookup

/** The media list's spans: a day title takes the whole row, a file one cell. */
class a_2 : GridSpanSizeLookup {
    override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int =
        if (viewType == 0) gridLayoutManager.spanCount else 1
}
