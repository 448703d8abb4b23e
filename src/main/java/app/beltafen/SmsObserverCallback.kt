/*
 * Handler callback for the SMS scan message: it sets the manager's first SMS scan state to 1, then
 * loads messages, blocking the handler's thread.
 */
package app.beltafen

import android.content.Context
import android.os.Handler
import android.os.Message
import kotlinx.coroutines.runBlocking

/** Runs the SMS scan on the manager's SMS thread. */
class SmsObserverCallback(private val manager: ObservableManager, private val context: Context) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // Other codes return false, so the Handler's own handleMessage still receives them.
        if (msg.what != ObservableManager.WHAT_SCAN_SMS) return false
        manager.smsScanStates[0] = 1
        runBlocking { with(manager) { loadSms(context) } }
        return true
    }
}
