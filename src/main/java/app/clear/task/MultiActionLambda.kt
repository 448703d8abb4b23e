/*
 * When invoked, runs one action picked by kind. Only DIRECT does anything: it starts
 * NotificationManagerActivity from a SlimmingDownActivity host. GO_SETTINGS, GO_SETTING_NAME and
 * any other value do nothing.
 */
package app.clear.task

import android.content.Context
import android.content.Intent
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity

class MultiActionLambda(
    private val kind: Int,
    private val host: Any
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // host must be a SlimmingDownActivity here, or the cast throws; the extra tags the
            // launch with adType set to reward.
            DIRECT -> { val context: Context = host as SlimmingDownActivity
                val intent = Intent(context, NotificationManagerActivity::class.java)
                intent.putExtra("adType", "reward")
                context.startActivity(intent) }
        }
    }

    companion object {
        const val DIRECT = 0
        const val GO_SETTINGS = 1
        const val GO_SETTING_NAME = 2
    }
}
