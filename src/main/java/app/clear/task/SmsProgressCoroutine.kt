/*
 * Makes the SMS list's empty layout visible. SmsLoadCoroutine runs this on Dispatchers.Main when
 * smsList has no entries, and nothing here hides the layout again.
 */
package app.clear.task

import android.view.View
import com.jallenia.clear.ui.activity.SmsListActivity
import kotlinx.coroutines.CoroutineScope

class SmsProgressCoroutine(private val activity: SmsListActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val binding = activity.binding
        binding.layoutEmpty.visibility = View.VISIBLE
    }
}
