/*
 * Runs the speed test screen against an HttpServer on the loopback address. Its /file context
 * serves a slow download on GET and counts uploaded bytes on any other method. Each test writes
 * the server's URL and ping host to SettingsStore and fakes the active network with network. The
 * tests cover a full run on Wi-Fi, a port with nothing listening, no network and mobile data. The
 * counters are atomics because the handler runs on the server's thread while the test reads them.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cssg.greenclean.R
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import util.SettingsStore
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class SpeedActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system pick a free port, read back from server.address; a backlog of 0 takes
     * the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val downloads = AtomicInteger()
    private val uploadedBytes = AtomicInteger()

    /** A small speed-test server on this machine: 512 KB down and up, each spread over ~1.3 s. */
    @Before
    fun startServer() {
        server.createContext("/file") { exchange ->
            if (exchange.requestMethod == "GET") {
                downloads.incrementAndGet()
                // The declared length, 16 × 32768 = 524288 bytes, matches the chunks written, so
                // the client reads to a known end.
                exchange.sendResponseHeaders(200, 16 * 32768L)
                // Each 32 KB chunk is flushed and followed by 80 ms, so the body takes about 16 ×
                // 80 = 1280 ms to arrive.
                exchange.responseBody.use { out -> repeat(16) { out.write(ByteArray(32768)); out.flush(); Thread.sleep(80) } }
            } else {
                val buffer = ByteArray(32768)
                exchange.requestBody.use { input ->
                    while (true) {
                        // Reads to end of stream and adds up each read; the 20 ms per read spreads
                        // the upload over measurable time.
                        val n = input.read(buffer)
                        if (n < 0) break
                        uploadedBytes.addAndGet(n)
                        Thread.sleep(20)
                    }
                }
                // A length of -1 sends the status with no response body.
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
        }
        server.start()
        SettingsStore.put("speed_test_url", "http://127.0.0.1:${server.address.port}/file")
        // The ping host is host:port with no scheme.
        SettingsStore.put("speed_test_ping_host", "127.0.0.1:${server.address.port}")
    }

    @After
    fun stopServer() = server.stop(0)

    private fun network(type: Int?) {
        // null leaves no active network; otherwise a connected, available network of the given
        // type with subtype 0.
        val info = type?.let { ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED) }
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(info)
    }

    // As MFToolsSpeedAction opens it from the mini-tools page
    private fun start(): SpeedActivity {
        ShadowEnvironment.addExternalDir("sdcard")
        return Robolectric.buildActivity(SpeedActivity::class.java, Intent(app, SpeedActivity::class.java)).setup().get()
    }

    private fun text(screen: SpeedActivity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun onWifiItMeasuresRoundTripDownloadAndUploadAgainstTheServer() {
        network(ConnectivityManager.TYPE_WIFI)
        val screen = start()
        screen.findViewById<View>(R.id.tv_start).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("停止测速", text(screen, R.id.tv_start))

        // Up to 20 s of real time: each pass sleeps 50 ms so the network threads progress, then
        // moves the main looper 100 ms so posted and delayed UI updates run, until the button
        // reads 开始测速 (start test) again.
        val deadline = System.currentTimeMillis() + 20_000
        while (text(screen, R.id.tv_start) != "开始测速" && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals("开始测速", text(screen, R.id.tv_start))
        assertTrue(text(screen, R.id.tv_delay).matches(Regex("\\d+ms")))
        // One GET shows a single download; the handler counted 2,000,000 uploaded bytes.
        assertEquals(1, downloads.get())
        assertEquals(2_000_000, uploadedBytes.get())
        assertTrue(screen.downloadSpeeds.isNotEmpty() && screen.uploadSpeeds.isNotEmpty())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.layout_result).visibility)
        // The download speed is shown with two decimals and Mbps, and must be above zero.
        assertTrue(text(screen, R.id.tv_download).matches(Regex("\\d+\\.\\d\\dMbps")) && text(screen, R.id.tv_download) != "0.00Mbps")
        assertTrue(text(screen, R.id.tv_upload) != "0.00Mbps")
    }

    @Test
    fun againstAPortWhereNothingListensBothStagesShowAsFailed() {
        // Binding port 0 and closing the socket right away leaves a port with nothing listening,
        // so connections are refused.
        val closedPort = ServerSocket(0, 0, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        // Only the URL moves; the ping host still names the live server, so the download and
        // upload stages are the ones expected to fail.
        SettingsStore.put("speed_test_url", "http://127.0.0.1:$closedPort/file")
        network(ConnectivityManager.TYPE_WIFI)
        val screen = start()
        screen.findViewById<View>(R.id.tv_start).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil { text(screen, R.id.tv_start) == "开始测速" }
        // Both stages read 测速失败 (test failed).
        assertEquals("测速失败", text(screen, R.id.tv_download))
        assertEquals("测速失败", text(screen, R.id.tv_upload))
    }

    @Test
    fun offlineItOnlySaysThereIsNoNetwork() {
        network(null)
        val screen = start()
        screen.findViewById<View>(R.id.tv_start).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // With no active network the click only toasts 当前无网络~ (no network), and the server never
        // sees a GET.
        assertEquals("当前无网络~", ShadowToast.getTextOfLatestToast())
        assertEquals(0, downloads.get())
    }

    @Test
    fun onMobileDataTheTestStopsBeforeUsingAnyData() {
        network(ConnectivityManager.TYPE_MOBILE)
        val screen = start()
        screen.findViewById<View>(R.id.tv_start).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // On mobile data the run stops before any request: the button is back to 开始测速 and no GET
        // arrived.
        assertEquals("开始测速", text(screen, R.id.tv_start))
        assertEquals(0, downloads.get())
    }
}
