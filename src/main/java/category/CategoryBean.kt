package category

import android.view.View

/** A shredder tab: its title, the count shown under it and its view. */
class CategoryBean(val title: String) {
    var count: Int = 0
    var view: View? = null
}
