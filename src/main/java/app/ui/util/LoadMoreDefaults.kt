/*
 * Holds one shared LoadMoreView, created when the object is first used.
 */
package app.ui.util

import loadmore.LoadMoreView

object LoadMoreDefaults {
    val defaultLoadMoreView: LoadMoreView = LoadMoreView()
}
