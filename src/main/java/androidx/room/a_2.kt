/*
 * Runs one of two actions picked by a: with 2 it moves an MFSucceedActivity from its running
 * animation to the success view, and any other value calls b as a no-argument function.
 */
package androidx.room

import android.view.View
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.MFSucceedActivity

// 按类型分发执行的 Runnable
class a_2(
    @JvmField val a: Int,
    @JvmField val b: Any
) : Runnable {
    override fun run() {
        // Any a other than 2 runs b as a no-arg function.
        when (a) {
            2 -> {
                val activity = b as MFSucceedActivity
                activity.getBinding().animView.cancelAnimation()
                // Status 1 and 2 both set the qq icon; any other status leaves ivIcon as it was.
                when(activity.status){
                    0 -> activity.getBinding().ivIcon.setImageResource(R.mipmap.icon_succeed_wx)
                    1 -> activity.getBinding().ivIcon.setImageResource(R.mipmap.icon_succeed_qq)
                    2 -> activity.getBinding().ivIcon.setImageResource(R.mipmap.icon_succeed_qq)
                }
                // These visibility changes happen for every status, after the animation is
                // cancelled.
                activity.getBinding().llSucceed.visibility = View.VISIBLE
                activity.getBinding().llInfo.visibility = View.GONE
            }
            else -> (b as () -> Unit)()
        }
    }
}
