/*
 * Dispatches a deferred no-argument call by type. Type 0 shows a scan dialog on a result activity,
 * type 2 opens the notification manager screen from a fragment, and type 3 hands off to a tool-box
 * fragment. Every other type, including 1, invokes a Boolean callback with true.
 */
package app.clear.task

import android.content.Intent
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.fragment.PhoneSpecialFragment
import com.jallenia.clear.ui.fragment.ToolBoxKeyFragment

class DeferredAction(
    val type: Int,
    val target: Any?
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> (target as ResultActivity).showScanDialog()
            2 -> {
                val fragment = target as PhoneSpecialFragment
                val context = fragment.requireContext()
                fragment.startActivity(Intent(context, NotificationManagerActivity::class.java))
            }
            3 -> (target as ToolBoxKeyFragment).handleAction()
            else -> (target as (Boolean) -> Unit).invoke(true)
        }
    }
}
