/*
 * Handles the speed-test button. When the device reports a Wi-Fi, mobile or Ethernet connection,
 * it resets the SpeedActivity screen and counters, then starts a new test. With any other network
 * type, the tap does nothing.
 */
package app.clear.task

import android.net.ConnectivityManager
import android.view.View
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.SpeedActivity
import com.ralterix.android.tools.common.WifiUtils

class SpeedStartAction(private val activity: SpeedActivity) : (View) -> Unit {
    override operator fun invoke(it: View) {
        val netWorkType = WifiUtils.getNetWorkType(activity)
        // Only these three ConnectivityManager types count as connected; any other value from
        // WifiUtils leaves the screen unchanged.
        if (netWorkType == ConnectivityManager.TYPE_WIFI || netWorkType == ConnectivityManager.TYPE_MOBILE || netWorkType == ConnectivityManager.TYPE_ETHERNET) {
            with(activity) {
                getDataBinding().layoutHeader.setBackgroundResource(R.mipmap.bg_ip)
                getDataBinding().btnSpeed.visibility = View.VISIBLE
                getDataBinding().layoutResult.visibility = View.GONE
                getDataBinding().layoutDownload.visibility = View.GONE
                getDataBinding().layoutUpload.visibility = View.GONE
                // The dashboard and speed text are zeroed and the button relabelled before
                // startSpeedTest, so the screen shows a fresh state as the test begins.
                getDataBinding().dashboardView.setPercent(0)
                // 重置状态
                downloadStep = 0
                uploadStep = 0
                // Clearing the collected speeds, like zeroing the step counters above, keeps
                // samples from an earlier run out of the new one.
                downloadSpeeds.clear()
                uploadSpeeds.clear()
                getDataBinding().tvSpeed.text = "0Mbps"
                getDataBinding().btnSpeed.text = "暂停测速"
                // 开始测速
                SpeedActivity.startSpeedTest(activity)
            }
        }
    }
}
