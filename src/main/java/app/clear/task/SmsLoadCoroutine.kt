/*
 * Turns the activity's smsList into SmsItem rows, each with an HH:mm time, and adds them to
 * smsItems. It switches to the main dispatcher to refresh the adapter. An empty list instead shows
 * the empty layout and returns.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.SmsListActivity
import app.model.SmsItem
import app.beltafen.DateFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SmsLoadCoroutine(private val activity: SmsListActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        if (activity.smsList.size <= 0) { withContext(Dispatchers.Main, SmsProgressCoroutine(activity)); return }

        val iter = activity.smsList.iterator()

        while (iter.hasNext()) {
            val sms = iter.next()
            val time = DateFormatter.format(sms.date.toLong(), "HH:mm")
            // time must be non-null; a null result from DateFormatter throws and ends the loop.
            val item = SmsItem(sms.title, sms.content, time!!)
            activity.smsItems.add(item)
            // The adapter is refreshed once per added item on Dispatchers.Main, while the add
            // itself runs on the caller's dispatcher.
            withContext(Dispatchers.Main, SmsNotifyCoroutine(activity))
        }
    }
}
