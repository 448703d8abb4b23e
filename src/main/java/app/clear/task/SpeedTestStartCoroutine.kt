package app.clear.task

import android.view.View
import app.beltafen.NewTestSpeed
import com.jallenia.clear.ui.activity.SpeedActivity

/** While a test runs, turns the speed page to its testing state: the start label offers to stop, the gauges show. */
class SpeedTestStartCoroutine(private val activity: SpeedActivity) {
    suspend fun run() {
        if (!NewTestSpeed.instance.testing) return
        activity.binding().tvStart.text = "停止测速"
        activity.binding().testingLayout.visibility = View.VISIBLE
        activity.binding().progressLayout.visibility = View.VISIBLE
        activity.binding().progressTip.visibility = View.VISIBLE
    }
}
