package recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays the list out as a vertical list. */
fun RecyclerView.setup() {
    layoutManager = LinearLayoutManager(context)
}
