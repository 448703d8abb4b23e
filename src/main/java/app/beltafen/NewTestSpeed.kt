/*
 * Runs a staged network speed test through one shared instance: network type, ping latency, a
 * timed download, then an upload, with each stage starting the next through runStage. The stages
 * share one SpeedTestSocket, the testing flag and a NetWorkTestSpeedBean that collects results
 * across stages. Callers set testing to true before runStage(1, ...), or stage 1 reports code 9 at
 * once. Socket listener callbacks move to the main dispatcher before they touch the bean or call
 * the callback. Codes seen: 7 type, 8 latency, 1/2/3 download progress/done/error, 4/5/6 upload
 * progress/done/error, 9 run ended.
 */
package app.beltafen

import com.jallenia.clear.App
import com.ralterix.android.tools.common.WifiUtils
import com.ralterix.android.tools.netlib.NetWorkTestSpeedBean
import fr.bmartel.speedtest.SpeedTestReport
import fr.bmartel.speedtest.SpeedTestSocket
import fr.bmartel.speedtest.inter.ISpeedTestListener
import fr.bmartel.speedtest.model.SpeedTestError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.SettingsStore

class NewTestSpeed {
    companion object {
        /**
         * SYNCHRONIZED lazy creation gives one instance even when first accessed from several
         * threads, so every caller shares the same socket, flag and bean.
         */
        val instance: NewTestSpeed by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NewTestSpeed()
        }
    }

    private var tester: SpeedTestSocket? = SpeedTestSocket()
    /**
     * Gate checked before and inside stages; it is cleared by stopTestSpeed, by stage 1 when the
     * network type is 0, and by upload completion or error.
     */
    var testing: Boolean = false
    private var speedJob: Job? = null
    /**
     * Read from settings on every access, so a changed URL takes effect at the next download or
     * upload start.
     */
    private val fileUrl get() = SettingsStore.get("speed_test_url", "https://ipv4.appliwave.testdebit.info/250Mi-rand.iso") as String
    private val baseUrl = "https://ipv4.appliwave.testdebit.info/"
    private var speedBean: NetWorkTestSpeedBean? = null
    /**
     * Exposes the same bean the stages mutate; assigning null makes the next stage that checks for
     * null create a fresh bean.
     */
    var result: NetWorkTestSpeedBean?
        get() = speedBean
        set(value) {
            speedBean = value
        }

    /**
     * Runs one stage of the speed test: 1 network type, 2 latency, 3 download, 4 upload.
     * Progress and results are reported through [callback] with a status code.
     */
    fun runStage(stagenum: Int, callback: (NetWorkTestSpeedBean,Int) -> Unit) {
        when (stagenum) {
            1 -> {
                val wifi = WifiUtils.getNetWorkType(App.globalContext)
                if(speedBean == null){
                    speedBean = NetWorkTestSpeedBean()
                }
                speedBean?.netType = wifi
                // Code 7 goes out before testing is checked, so the network type is reported even
                // when no test runs.
                callback(speedBean!!,7)
                if (testing) {
                    // A type of 0 ends the run with code 9 instead of measuring.
                    if (wifi != 0) {
                        testing = true
                        runStage(2,callback)
                    } else {
                        testing = false
                        callback(speedBean!!,9)
                    }
                } else {
                    testing = false
                    callback(speedBean!!,9)
                }
            }

            2 -> {
                // A non-positive average is stored as 0; stage 3 is started either way and does
                // its own testing check.
                WifiUtils.getDelayedNet(SettingsStore.get("speed_test_ping_host", "www.baidu.com") as String, 3) { avgDelay ->
                    if (avgDelay > 0) {
                        speedBean?.delayed = avgDelay
                    } else {
                        speedBean?.delayed = 0L
                    }
                    callback(speedBean!!,8)
                    runStage(3,callback)
                }
            }

            3 -> {
                if (testing) {
                    if (speedBean == null) {
                        speedBean = NetWorkTestSpeedBean()
                    }
                    // Emptied so samples from an earlier run don't count toward this run's
                    // non-empty check.
                    speedBean!!.listDownloadingSpeed.clear()
                    // The socket is reused across stages, so the previous stage's listener is
                    // removed first; otherwise its callbacks would also fire for this transfer.
                    tester?.clearListeners()
                    tester?.addSpeedTestListener(object : ISpeedTestListener {
                        override fun onCompletion(report: SpeedTestReport) {
                            if (speedBean == null) {
                                speedBean = NetWorkTestSpeedBean()
                            }
                            // Listener callbacks arrive off the main thread; each one hops to Main
                            // so bean updates and callback calls happen on one thread.
                            CoroutineScope(Dispatchers.Main).launch {
                                if (testing) {
                                    // The final rate is stored only if at least one progress
                                    // sample arrived; if none did, downloading keeps whatever
                                    // value the bean already held.
                                    if (speedBean!!.listDownloadingSpeed.isNotEmpty()) {
                                        speedBean?.downloading = report.transferRateBit.toLong()
                                    }
                                    callback(speedBean!!, 2)
                                    // Two-second pause after code 2 before the upload stage
                                    // starts.
                                    delay(2000)
                                    runStage(4,callback)
                                } else {
                                    callback(speedBean!!,9)
                                }
                            }
                        }

                        override fun onProgress(percent: Float, report: SpeedTestReport) {
                            if (speedBean == null) {
                                speedBean = NetWorkTestSpeedBean()
                            }
                            CoroutineScope(Dispatchers.Main).launch {
                                if (testing) {
                                    speedBean!!.listDownloadingSpeed.add(report.transferRateBit.toLong())
                                    callback(speedBean!!, 1)
                                } else {
                                    callback(speedBean!!,9)
                                }
                            }
                        }

                        override fun onError(speedTestError: SpeedTestError, errorMessage: String) {
                            if (speedBean == null) {
                                speedBean = NetWorkTestSpeedBean()
                            }
                            CoroutineScope(Dispatchers.Main).launch {
                                if (testing) {
                                    // A download error still moves on to the upload after the same
                                    // two-second pause.
                                    callback(speedBean!!, 3)
                                    delay(2000)
                                    runStage(4,callback)
                                } else {
                                    callback(speedBean!!,9)
                                }
                            }
                        }
                    })
                    // The transfer is started on an IO coroutine so the blocking socket work stays
                    // off the caller's thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        val speedTester = tester
                        if (speedTester != null) {
                            // Download for at most 30 seconds, reporting every second
                            speedTester.startFixedDownload(fileUrl, 30000, 1000)
                        }
                    }
                } else {
                    callback(speedBean!!,9)
                }
            }

            4 -> {
                if (testing) {
                    if (speedBean == null) {
                        speedBean = NetWorkTestSpeedBean()
                    }
                    speedBean!!.listUploadSpeed.clear()
                    tester?.clearListeners()
                    tester?.addSpeedTestListener(object : ISpeedTestListener {
                        override fun onCompletion(report: SpeedTestReport) {
                            if (speedBean == null) {
                                speedBean = NetWorkTestSpeedBean()
                            }
                            CoroutineScope(Dispatchers.Main).launch {
                                // Same rule as the download: upload is set from the final report
                                // only when progress samples were recorded.
                                if (speedBean!!.listUploadSpeed.isNotEmpty()) {
                                    speedBean?.upload = report.transferRateBit.toLong()
                                }
                                callback(speedBean!!,5)
                                // testing is cleared between code 5 and code 9, so a caller
                                // reacting to 9 sees the run as finished.
                                testing = false
                                callback(speedBean!!,9)
                            }
                        }

                        override fun onProgress(percent: Float, report: SpeedTestReport) {
                            if (speedBean == null) {
                                speedBean = NetWorkTestSpeedBean()
                            }
                            CoroutineScope(Dispatchers.Main).launch {
                                if (testing) {
                                    speedBean!!.listUploadSpeed.add(report.transferRateBit.toLong())
                                    callback(speedBean!!,4)
                                } else {
                                    callback(speedBean!!,9)
                                }
                            }
                        }

                        override fun onError(speedTestError: SpeedTestError, errorMessage: String) {
                            if (speedBean == null) {
                                speedBean = NetWorkTestSpeedBean()
                            }
                            CoroutineScope(Dispatchers.Main).launch {
                                // An upload error ends the whole run: code 6, then testing cleared
                                // and code 9.
                                callback(speedBean!!,6)
                                testing = false
                                callback(speedBean!!,9)
                            }
                        }
                    })

                    // Uploads 2_000_000 bytes to the same URL with a progress report every 1000
                    // ms.
                    CoroutineScope(Dispatchers.IO).launch {
                        speedJob?.start()
                        (tester ?: return@launch).startUpload(fileUrl, 2_000_000, 1000)
                    }
                } else {
                    callback(speedBean!!,9)
                }
            }
        }
    }

    /**
     * Clears testing first so listener coroutines already queued report 9 instead of advancing;
     * forceStopTask runs on an IO coroutine.
     */
    fun stopTestSpeed() {
        testing = false
        speedJob?.cancel()
        CoroutineScope(Dispatchers.IO).launch {
            tester?.forceStopTask()
        }
    }

}
