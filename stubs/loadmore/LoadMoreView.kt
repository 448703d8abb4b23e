// Stand-in for BaseRecyclerViewAdapterHelper 3.x's load-more footer view (com.chad.library, JitPack
// only), in the package the app's load-more helper names. The app only creates the shared default.
package loadmore

/** The footer that shows an adapter's load-more state. */
open class LoadMoreView
