/*
 * Drives the network tool screens on Robolectric against the local machine: the ping page against
 * a loopback server socket, the game speed page against a host read from SettingsStore, and the
 * Wi-Fi scan against an ARP table file. Ping and speed results arrive from background work, so
 * waitFor polls the result view while running the main looper.
 */
package com.ralterix.android.tools.netlib

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.cssg.greenclean.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.SettingsStore
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class NetToolsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Gives up after 5 s and returns whatever is shown, so the assertion that follows fails with
     * the actual text instead of hanging.
     */
    private fun waitFor(view: TextView, done: (String) -> Boolean): String {
        val deadline = System.currentTimeMillis() + 5000
        while (!done(view.text.toString()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Each pass sleeps 20 ms for the background work and then runs what it posted to the
            // main looper.
            shadowOf(Looper.getMainLooper()).idle()
        }
        return view.text.toString()
    }

    @Test
    fun pingTimesTheHostAndSaysWhenItCannotConnect() {
        // Port 0 makes the system pick a free port on loopback; accept is never called, yet TCP
        // connects to it still succeed through the backlog of 50, and use closes the socket at the
        // end.
        ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")).use { server ->
            val intent = Intent(app, PingLibActivity::class.java).putExtra("layoutResID", R.layout.activity_ping)
            val page = Robolectric.buildActivity(PingLibActivity::class.java, intent).setup().get()
            val result = page.findViewById<TextView>(R.id.tv_result)
            page.findViewById<TextView>(R.id.tv_start).performClick()
            // The prompt is set at once on the click, so it is checked without waitFor.
            assertEquals("请输入域名或IP", result.text.toString())
            page.findViewById<EditText>(R.id.et_host).setText("127.0.0.1:${server.localPort}")
            page.findViewById<TextView>(R.id.tv_start).performClick()
            assertTrue(waitFor(result) { it.startsWith("平均") }.matches(Regex("平均延迟 \\d+ms")))
            // Port 1 on loopback normally has no listener, so the connection is refused.
            page.findViewById<EditText>(R.id.et_host).setText("127.0.0.1:1")
            page.findViewById<TextView>(R.id.tv_start).performClick()
            assertEquals("无法连接", waitFor(result) { it == "无法连接" })
            // A port that is not a number ends in the same message rather than an error.
            page.findViewById<EditText>(R.id.et_host).setText("127.0.0.1:abc")
            page.findViewById<TextView>(R.id.tv_start).performClick()
            assertEquals("无法连接", waitFor(result) { it == "无法连接" })
        }
    }

    @Test
    fun gameSpeedRatesTheRoundTripToTheSpeedTestHost() {
        ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")).use { server ->
            SettingsStore.put("speed_test_ping_host", "127.0.0.1:${server.localPort}")
            val intent = Intent(app, TestSpeedLibActivity::class.java).putExtra("type", TestSpeedEnum.GAME)
            val page = Robolectric.buildActivity(TestSpeedLibActivity::class.java, intent).setup().get()
            assertEquals("游戏测速", page.findViewById<TextView>(R.id.tv_title).text.toString())
            page.findViewById<TextView>(R.id.tv_start).performClick()
            assertTrue(waitFor(page.findViewById(R.id.tv_result)) { it.startsWith("延迟") }.matches(Regex("延迟 \\d+ms，游戏流畅")))
        }
    }

    @Test
    fun theWifiScanListsTheNeighboursOfTheArpTable() {
        val arp = File.createTempFile("arp", "").apply {
            writeText(
                "IP address       HW type     Flags       HW address            Mask     Device\n" +
                    "192.168.1.1      0x1         0x2         aa:bb:cc:dd:ee:01     *        wlan0\n" +
                    "192.168.1.23     0x1         0x2         aa:bb:cc:dd:ee:17     *        wlan0\n" +
                    "192.168.1.40     0x1         0x0         00:00:00:00:00:00     *        wlan0\n"
            )
        }
        ScanningInternetLibActivity.arpTable = arp
        val intent = Intent(app, ScanningInternetLibActivity::class.java)
        val page = Robolectric.buildActivity(ScanningInternetLibActivity::class.java, intent).setup().get()
        // Two of the three rows are counted; the row with flags 0x0 and a zero hardware address is
        // left out.
        assertEquals("发现2台设备", page.findViewById<TextView>(R.id.tv_count).text.toString())
        // Each device is its IP, two spaces and its hardware address, in file order, joined by
        // newlines; neither check waits, so the scan's result is on screen by the end of setup.
        assertEquals("192.168.1.1  aa:bb:cc:dd:ee:01\n192.168.1.23  aa:bb:cc:dd:ee:17", page.findViewById<TextView>(R.id.tv_devices).text.toString())
    }
}
