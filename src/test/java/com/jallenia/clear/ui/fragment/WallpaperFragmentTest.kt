/*
 * Serves a wallpaper list from a local HTTP server, points SettingsStore at it, fakes the
 * connectivity state and shows WallpaperFragment in a bare FragmentActivity. show() gives
 * background loading about a second of real time while draining the main looper. The tests then
 * check how many wallpapers were loaded and whether the error view and its text are shown.
 */
package com.jallenia.clear.ui.fragment

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cssg.greenclean.R
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import util.SettingsStore
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class WallpaperFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system pick a free port, read back from server.address when the URL is
     * built; a backlog of 0 leaves the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stopServer() = server.stop(0)

    /** The wallpaper server on this machine answers [list] (JSON). */
    private fun serve(list: String) {
        server.createContext("/wallpapers") { exchange ->
            val body = list.toByteArray()
            // The length is the exact byte count; in this API a length of 0 would mean a chunked
            // body, and even the empty list "[]" is two bytes.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The URL is stored only after start, with the port the server actually bound.
        SettingsStore.put("wallpaper_server_url", "http://127.0.0.1:${server.address.port}/wallpapers")
    }

    private fun online(connected: Boolean) {
        // Connected gives a connected Wi-Fi NetworkInfo; disconnected sets no active network at
        // all.
        val info = if (connected) ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        ) else null
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(info)
    }

    /** No screen in the app hosts the page: shown in a plain activity, the host's part. */
    private fun show(): WallpaperFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = WallpaperFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Fifty rounds of a 20 ms sleep and an idle give the request about one second of real time
        // and run each result it posts to the main looper.
        repeat(50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return page
    }

    private fun error(page: WallpaperFragment) = page.requireView().findViewById<View>(R.id.lin_error)

    @Test
    fun theWallpapersOfTheServerAreLoadedOnResume() {
        online(true)
        serve("""[{"url":"http://127.0.0.1/a.jpg"},{"url":"http://127.0.0.1/b.jpg"}]""")
        val page = show()
        assertEquals(2, page.wallpapers.size)
        assertEquals(View.GONE, error(page).visibility)
    }

    @Test
    fun anEmptyListShowsNoMoreContent() {
        online(true)
        serve("[]")
        val page = show()
        assertEquals(0, page.wallpapers.size)
        assertEquals(View.VISIBLE, error(page).visibility)
        assertEquals("暂无更多内容", page.requireView().findViewById<TextView>(R.id.tv_null_data).text.toString())
    }

    @Test
    fun offlineItAsksToCheckTheNetwork() {
        // No server is started here, so the page is expected to show the network message without
        // loading anything.
        online(false)
        val page = show()
        assertEquals(View.VISIBLE, error(page).visibility)
        assertEquals("检查网络重试~", page.requireView().findViewById<TextView>(R.id.tv_null_data).text.toString())
    }
}
