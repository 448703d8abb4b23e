/*
 * Performs one posted action chosen by kind. Kind 0 does nothing, kind 3 scales a view back to
 * full size, and kind 4 sets the speed-test label. Every other kind writes the cached business id
 * into a tv_id view.
 */
package app.ui.util

import android.view.View
import base.BindingHost
import com.allen.library.shape.ShapeTextView
import com.cssg.greenclean.R
import com.jallenia.clear.databinding.ActivitySpeedBinding
import com.jallenia.clear.ui.activity.SpeedActivity
import com.ralterix.android.ad.repository.localcache.AdConfigCache

class TaskRunnable(val kind:Int,val target:Any):Runnable{
    override fun run(){
        when(kind){
            0->Unit
            3->{
                val v = target as View
                // A view shrunk to 0.9, for example, returns to 1.0 over 100 ms.
                v.animate()
                    .scaleX(1.0F)
                    .scaleY(1.0F)
                    .setDuration(100)
                    .start()
            }
            4->{
                val activity = target as SpeedActivity
                (activity.dataBinding as ActivitySpeedBinding).tvSpeedTest.text = "\u5f00\u59cb\u6d4b\u901f"
            }
            else->{
                val viewBinding = target as BindingHost
                // The safe call skips the update when the layout has no tv_id view.
                viewBinding.mDataBinding.root.findViewById<ShapeTextView>(R.id.tv_id)?.text = AdConfigCache.businessId
            }
        }
    }
}
