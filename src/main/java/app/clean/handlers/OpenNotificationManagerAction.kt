/*
 * A no-argument function object that opens the notification manager screen from the fragment's
 * host activity, passing adType "reward". The host must be an AppCompatActivity or the cast
 * throws.
 */
package app.clean.handlers

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.jallenia.clear.ui.fragment.SlimmingDownFragment

class OpenNotificationManagerAction(
    private val fragment: SlimmingDownFragment
) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireActivity() as AppCompatActivity

        val intent = Intent(context, NotificationManagerActivity::class.java)
        intent.putExtra("adType", "reward")
        context.startActivity(intent)
    }
}
