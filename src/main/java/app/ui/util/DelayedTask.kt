/*
 * Runs deferred work after a post, with kind choosing how first and second are cast. Kind 0 is
 * queued 50 ms after LoadMoreHelper.checkLoadMore for linear layouts. It compares the last fully
 * visible row with the adapter's item count. Any other kind starts an endless spin on a view in
 * NetWorkLibActivity.
 */
package app.ui.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.NetWorkLibActivity

class DelayedTask(val kind:Int,val first:Any,val second:Any):Runnable{
    override fun run(){
        when(kind){
            0->{
                val helper = first as LoadMoreHelper
                val layoutManager = second as RecyclerView.LayoutManager
                val lm = layoutManager as LinearLayoutManager
                val lastVisible = lm.findLastCompletelyVisibleItemPosition()
                val totalCount = helper.adapter.itemCount
                // This matches when the list end is fully visible, for example position 19 with 20
                // items.
                if (lastVisible + 1 == totalCount) {
                    lm.findFirstCompletelyVisibleItemPosition()
                }
            }
            else->{
                val activity = second as NetWorkLibActivity
                val view = first as View
                // The pivot is half the width and height of first, so a 200x100 view turns about
                // (100, 50); the animation itself runs on the view looked up by id.
                val animation: Animation = RotateAnimation(
                    0.0F,
                    360.0F,
                    Animation.ABSOLUTE,
                    (view.width / 2).toFloat(),
                    Animation.ABSOLUTE,
                    (view.height / 2).toFloat()
                )
                // One full turn takes 500 ms and repeats until the animation is cleared.
                animation.duration = 500
                animation.repeatCount = Animation.INFINITE
                activity.findViewById<View>(R.id.must_rotation3_any).startAnimation(animation)
            }
        }
    }
}
