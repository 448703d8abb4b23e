/*
 * Handles clicks on the speed test button. When the label reads the start text, the click launches
 * the start coroutine and either begins the test or shows a message, depending on network type.
 * Any other label stops the running test, cancels both jobs, resets the dashboard, progress and
 * samples, switches to the testing and progress views, and launches a 3.5 s delayed coroutine on
 * IO.
 */
package app.clear.task

import android.view.View

import com.jallenia.clear.ui.activity.SpeedActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.common.WifiUtils

import app.ui.util.TaskRunnable
import app.beltafen.NewTestSpeed
import ad.loader.AdLoaders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpeedTestClickHandler(private val activity: SpeedActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // The interstitial load is requested on every click, in both branches.
        AdLoaders.loadInterstitialAd(activity)
        if (activity.binding().tvStart.text == "开始测速") {
            // startJob is launched before the network check, so it runs even when no test is
            // started.
            activity.startJob = activity.launch {
                SpeedTestStartCoroutine(activity).run()
            }
            val netWorkType = WifiUtils.getNetWorkType(activity)
            // Only network types 0, 1 and 9 start the test; any other value takes the message
            // branch.
            if (netWorkType != 0 && netWorkType != 1 && netWorkType != 9) {
                ToastUtils.b("当前无网络~")
            } else {
                SpeedActivity.startSpeedTest(activity)
            }
            return
        }
        activity.binding().backgroundLayout.setBackgroundColor(-1)
        NewTestSpeed.instance.stopTestSpeed()
        // The safe calls skip jobs that were never started.
        activity.startJob?.cancel()
        activity.testJob?.cancel()
        activity.binding().speedDashboard.setPercent(0)
        activity.progress = 0
        activity.sampleCount = 0
        activity.speedSamples.clear()
        activity.progressSamples.clear()
        activity.binding().tvSpeed.text = "0"
        activity.binding().tvSpeedTitle.text = "下载速度"
        activity.binding().tvStart.visibility = View.GONE
        activity.binding().testingLayout.visibility = View.VISIBLE
        activity.binding().tvStart.postDelayed(TaskRunnable(4, activity), 500)
        activity.binding().progressLayout.visibility = View.VISIBLE
        activity.binding().progressTip.visibility = View.VISIBLE
        activity.launch(Dispatchers.IO) {
            SpeedTestClickCoroutine().run()
        }
    }
}
