/*
 * Runs the network speed test on the shared NewTestSpeed instance and draws each status report it
 * sends back. startSpeedTest marks the tester busy and runs its first stage, with a callback that
 * passes every report to showSpeed. showSpeed fills in the delay, the live rate and both
 * dashboards, then the download and upload results, and at status 9 it restores the start
 * controls. The sample lists grow for as long as the activity lives. onDestroy stops the shared
 * tester.
 */
package com.jallenia.clear.ui.activity

import android.view.View
import app.beltafen.NewTestSpeed
import app.clear.task.SpeedStartAction
import app.clear.task.SpeedTestClickHandler
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivitySpeedBinding
import com.ralterix.android.tools.netlib.NetWorkTestSpeedBean
import kotlinx.coroutines.Job

/**
 * Network speed test: round trip, then download and upload rates measured by [NewTestSpeed],
 * shown as they come in. Opened from the mini-tools page (MFToolsSpeedAction).
 */
class SpeedActivity : BaseAdActivity<BaseViewModel<*>, ActivitySpeedBinding>() {
    var startJob: Job? = null
    var testJob: Job? = null
    /**
     * Java code sets this property through setTestProgress.
     */
    @set:JvmName("setTestProgress")
    var progress = 0
    var sampleCount = 0
    /**
     * Every live rate in arrival order, from both the download and the upload phase.
     */
    val speedSamples = ArrayList<Long>()
    /**
     * The whole-Mbps value sent to the dashboards for each sample.
     */
    val progressSamples = ArrayList<Int>()
    var downloadStep = 0
    var uploadStep = 0
    val downloadSpeeds = ArrayList<Long>()
    val uploadSpeeds = ArrayList<Long>()

    override fun getLayoutId(): Int = R.layout.activity_speed

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        // The start label and the speed button each get a handler object built on this activity.
        val toggle = SpeedTestClickHandler(this)
        binding.tvStart.setOnClickListener { toggle(it) }
        val restart = SpeedStartAction(this)
        binding.btnSpeed.setOnClickListener { restart(it) }
    }

    override fun onDestroy() {
        // The tester is a shared instance that holds a callback into this activity, so it is
        // stopped here before the activity goes.
        NewTestSpeed.instance.stopTestSpeed()
        super.onDestroy()
    }

    /** One report of the running test, by NewTestSpeed's status code; 3 and 6 are a failed download and upload. */
    fun showSpeed(bean: NetWorkTestSpeedBean, status: Int) {
        when (status) {
            // A netType of 1 shows "WiFi", and any other type shows the download title.
            7 -> binding.tvSpeedTitle.text = if (bean.netType == 1) "WiFi" else "下载速度"
            8 -> binding.tvDelay.text = "${bean.delayed}ms"
            1, 4 -> {
                // Takes the newest entry of the reported list for this direction: download for
                // status 1, upload for status 4.
                val rate = (if (status == 1) bean.listDownloadingSpeed else bean.listUploadSpeed).last()
                (if (status == 1) downloadSpeeds else uploadSpeeds).add(rate)
                speedSamples.add(rate)
                sampleCount++
                binding.tvSpeedTitle.text = if (status == 1) "下载速度" else "上传速度"
                binding.tvSpeed.text = mbps(rate)
                // Whole megabits by integer division. For example, a rate of 25_300_000 shows as
                // "25.30Mbps" and sends 25 to both dashboards.
                val percent = (rate / 1_000_000).toInt()
                progressSamples.add(percent)
                binding.speedDashboard.setPercent(percent)
                binding.dashboardView.setPercent(percent)
            }
            2, 3 -> {
                downloadStep = 1
                binding.layoutDownload.visibility = View.VISIBLE
                // Status 3 shows the failure text in place of a rate.
                binding.tvDownload.text = if (status == 3) "测速失败" else mbps(bean.downloading)
            }
            5, 6 -> {
                uploadStep = 1
                binding.layoutUpload.visibility = View.VISIBLE
                binding.tvUpload.text = if (status == 6) "测速失败" else mbps(bean.upload)
            }
            // The test has ended: the result layout is shown, both start controls are reset and
            // the progress layout is hidden.
            9 -> {
                binding.layoutResult.visibility = View.VISIBLE
                binding.tvStart.text = "开始测速"
                binding.tvStart.visibility = View.VISIBLE
                binding.btnSpeed.text = "开始测速"
                binding.progressLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Divides by one million and keeps two decimals. For example, 8_125_000 becomes "8.13Mbps".
     */
    private fun mbps(bitsPerSecond: Long) = String.format("%.2fMbps", bitsPerSecond / 1_000_000.0)

    companion object {
        // Makes the method callable from Java as a static method of SpeedActivity.
        @JvmStatic
        fun startSpeedTest(activity: SpeedActivity) {
            val test = NewTestSpeed.instance
            test.testing = true
            // Stage 1 is run with a callback that sends each bean and status to showSpeed.
            test.runStage(1) { bean, status -> activity.showSpeed(bean, status) }
        }
    }
}
