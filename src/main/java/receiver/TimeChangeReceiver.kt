package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

/**
 * Receives the date and time broadcasts (DATE_CHANGED, TIME_TICK, TIME_CHANGED) that App registers
 * it for, and logs each change.
 */
class TimeChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Timber.tag("TimeChange").d(intent.action)
    }
}
