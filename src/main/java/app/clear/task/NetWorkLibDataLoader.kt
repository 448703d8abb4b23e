/*
 * Reveals three network check results in turn over about six seconds. Each pass waits two seconds,
 * then stops one spinner and swaps it for its result view. The last pass also hides the content
 * view and shows the restart and network state views.
 */
package app.clear.task

import android.view.View
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.NetWorkLibActivity
import kotlinx.coroutines.delay

/** Reveals the three network check results one after another, every two seconds. */
suspend fun netWorkLibData(activity: NetWorkLibActivity) {
    for (index in 0..2) {
        // Because delay suspends, cancelling the calling coroutine stops the remaining reveals.
        delay(2000L)
        when (index) {
            0 -> {
                // The animation is cleared first, since a view with a running animation can still
                // be drawn after it is set to GONE.
                activity.findViewById<View>(R.id.must_rotation_any).clearAnimation()
                activity.findViewById<View>(R.id.must_rotation_any).visibility = View.GONE
                activity.findViewById<View>(R.id.must_result_any).visibility = View.VISIBLE
            }
            1 -> {
                activity.findViewById<View>(R.id.must_rotation2_any).clearAnimation()
                activity.findViewById<View>(R.id.must_rotation2_any).visibility = View.GONE
                activity.findViewById<View>(R.id.must_result2_any).visibility = View.VISIBLE
            }
            2 -> {
                activity.findViewById<View>(R.id.must_rotation3_any).clearAnimation()
                activity.findViewById<View>(R.id.must_rotation3_any).visibility = View.GONE
                activity.findViewById<View>(R.id.must_result3_any).visibility = View.VISIBLE
                activity.findViewById<View>(R.id.must_content_any).visibility = View.GONE
                activity.findViewById<View>(R.id.must_restart_any).visibility = View.VISIBLE
                activity.findViewById<View>(R.id.must_net_state_any).visibility = View.VISIBLE
            }
        }
    }
}
