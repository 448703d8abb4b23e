package model

import android.widget.TextView

/** One category tile of the slimming grid: its icon, title (also read as type and name) and count (also key). */
class SlimmingItem(val icon: Int, val title: String, var count: Int) {
    /** The tile's count text once it is shown; WeChat and QQ put their cleaned size there. */
    var countView: TextView? = null
    val view: TextView? get() = countView
    val type: String get() = title
    val name: String get() = title
    var key: Int by this::count
}
