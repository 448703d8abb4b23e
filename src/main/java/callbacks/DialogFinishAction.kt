package callbacks

import android.content.Intent
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity

/** Runs when a scan dialog ends; kind 0: SlimmingDownActivity's notification scan opens the notification clean. */
class DialogFinishAction(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = target as SlimmingDownActivity
                activity.startActivity(Intent(activity, NotificationManagerActivity::class.java).putExtra("adType", "reward"))
            }
        }
    }
}
