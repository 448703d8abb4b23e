/*
 * Holds the load-more state for one BaseQuickAdapter, which ClickDispatcher kind 0 sets to
 * Loading. checkLoadMore schedules a layout-specific check 50 ms later, after the RecyclerView has
 * laid out.
 */
package app.ui.util

import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import loadmore.LoadMoreView
import loadmore.LoadState

class LoadMoreHelper(val adapter:BaseQuickAdapter<*,*>){
    /**
     * It starts at Complete, so a first footer click already switches it to Loading.
     */
    var loadState:LoadState=LoadState.Complete
    val enable:Boolean = true
    val idleState:LoadMoreView = LoadMoreDefaults.defaultLoadMoreView
    fun checkLoadMore(){
        // Returns at once while enable is true; the scheduling below runs only when it is false.
        if(enable)return
        val recyclerView = adapter.recyclerViewOrNull ?:return
        val manager = recyclerView.layoutManager?:return
        // GridLayoutManager subclasses LinearLayoutManager and also takes this path, while any
        // other layout manager gets no check.
        if(manager is LinearLayoutManager){
            recyclerView.postDelayed(DelayedTask(0,this,manager),50)
        }else if(manager is StaggeredGridLayoutManager){
            recyclerView.postDelayed(LastVisibleCheck(manager,this),50)
        }
    }
}
