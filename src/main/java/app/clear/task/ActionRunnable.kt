/*
 * Runs one of two deferred actions when invoked as a no-argument function. For kind 0 it opens
 * MFSucceedActivity with a status extra of 2 and closes the cleaning screen. For any other kind it
 * marks the reward on LocalRewardActivity's state and restarts its video.
 */
package app.clear.task

import android.content.Intent
import com.jallenia.clear.ui.activity.MFSucceedActivity
import com.jallenia.clear.ui.activity.RubbishCleanActivity
import com.ralterix.android.ad.activity.LocalRewardActivity

/**
 * kind picks the branch, and target must match it: 0 RubbishCleanActivity, anything else
 * LocalRewardActivity. A mismatch throws ClassCastException.
 */
class ActionRunnable(private val kind: Int, private val target: Any) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = target as RubbishCleanActivity
                val intent = Intent(activity, MFSucceedActivity::class.java)
                intent.putExtra("status", 2)
                activity.startActivity(intent)
                // Finishing after startActivity takes the cleaning screen off the back stack, so
                // Back from the result screen does not lead to it.
                activity.finish()
            }
            else -> {
                val activity = target as LocalRewardActivity
                activity.localRewardState().isRewarded = true
                activity.videoView.start()
            }
        }
    }
}
