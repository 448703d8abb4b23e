// Stand-in for BaseRecyclerViewAdapterHelper 3.x's load-more status (com.chad.library, JitPack only),
// in the package the app's load-more helper names.
package loadmore

/** Where an adapter's load-more footer stands. */
enum class LoadState {
    Complete,
    Loading,
    Fail
}
