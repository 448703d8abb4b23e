/*
 * Moves from the result screen to MainDepthClearActivity, and finishing ResultActivity afterwards
 * takes it off the back stack so Back skips it.
 */
package app.clear.task

import android.content.Intent

import com.jallenia.clear.ui.activity.MainDepthClearActivity
import com.jallenia.clear.ui.activity.ResultActivity

class ResultToMainDepthAction(private val activity: ResultActivity) : () -> Unit {
	override fun invoke() {
		activity.startActivity(Intent(activity, MainDepthClearActivity::class.java))
		activity.finish()
	}
}
