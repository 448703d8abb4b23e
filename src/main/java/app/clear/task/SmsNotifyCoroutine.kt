/*
 * Tells the SMS adapter that its whole data set changed; SmsLoadCoroutine runs this on
 * Dispatchers.Main after each added item.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.SmsListActivity
import kotlinx.coroutines.CoroutineScope

class SmsNotifyCoroutine(private val activity: SmsListActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.smsAdapter.notifyDataSetChanged()
    }
}
