/*
 * Checks ImageViewPreviewActivity, which downloads a picture by URL and sets it as a wallpaper. A
 * local HttpServer on a free loopback port serves two PNGs of different widths. The width of the
 * bitmap stored in the shadow WallpaperManager shows which picture was set. The "type" extra
 * chooses the home screen, the lock screen, or a sheet offering both. Because the download is not
 * done when the click returns, the tests poll the main looper for up to 5 seconds for the toast or
 * the bitmap.
 */
package com.jallenia.clear.ui.activity

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ui.util.ClickDispatcher
import com.cssg.greenclean.R
import com.jallenia.clear.model.PreviewImageModel
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ImageViewPreviewActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system choose a free port; the real port is read back from server.address
     * when the URLs are built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stopServer() = server.stop(0)

    /** The wallpaper server on this machine, with two pictures of 40 and 80 px width. */
    private fun wallpapers(): ArrayList<PreviewImageModel> {
        for (width in listOf(40, 80)) {
            // Each picture is width × 30 px, so only its width tells the two apart.
            val png = ByteArrayOutputStream().also { Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            server.createContext("/w$width.png") { exchange ->
                exchange.sendResponseHeaders(200, png.size.toLong())
                exchange.responseBody.use { it.write(png) }
            }
        }
        // The server starts only after both contexts are added.
        server.start()
        return arrayListOf(40, 80).mapTo(ArrayList()) { PreviewImageModel("http://127.0.0.1:${server.address.port}/w$it.png") }
    }

    private fun open(type: Int, list: ArrayList<PreviewImageModel>?, position: Int): ImageViewPreviewActivity {
        // As a wallpaper list opens it: the pictures, the kind of wallpaper, the picture tapped
        val intent = Intent(app, ImageViewPreviewActivity::class.java).putExtra("type", type).putExtra("position", position)
        // The list extra is left out when it is null, so the screen starts with no pictures at
        // all.
        if (list != null) intent.putParcelableArrayListExtra("list", list)
        return Robolectric.buildActivity(ImageViewPreviewActivity::class.java, intent).setup().get()
    }

    @Test
    fun theShownPictureBecomesTheHomeScreenWallpaper() {
        val screen = open(2, wallpapers(), 1)
        // The index reads position + 1 over the list size: position 1 in a list of 2 gives "2/2".
        assertEquals("2/2", screen.findViewById<TextView>(R.id.tv_index).text.toString())
        screen.findViewById<View>(R.id.btn_set_wallpaper).performClick()
        val deadline = System.currentTimeMillis() + 5000
        // Waits for the first toast, which appears only after the download and the wallpaper call
        // have run.
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("设置动态壁纸成功", ShadowToast.getTextOfLatestToast())
        val manager = shadowOf(WallpaperManager.getInstance(app))
        // The home screen gets the 80 px picture, the one at position 1, and the lock screen is
        // left unset.
        assertEquals(80, manager.getBitmap(WallpaperManager.FLAG_SYSTEM)!!.width)
        assertNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun withNoPicturesTheLockScreenChoiceReportsTheFailure() {
        val screen = open(3, null, 0)
        // With no list, the index shows position + 1 over a size of 0.
        assertEquals("1/0", screen.findViewById<TextView>(R.id.tv_index).text.toString())
        screen.findViewById<View>(R.id.btn_set_wallpaper).performClick()
        // With no picture to download, the failure toast appears at once, without polling.
        assertEquals("URL下载异常", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theSetWallpaperSheetPutsThePictureOnBothScreensOrCloses() {
        val screen = open(2, wallpapers(), 0)
        // No line in the app builds the sheet's opener (ClickDispatcher kind 3): opened as it would
        for (choice in listOf(R.id.tv_cancel, R.id.iv_all)) {
            ClickDispatcher(3, screen).onClick(screen.findViewById<View>(R.id.btn_set_wallpaper))
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<View>(choice).performClick()
            assertFalse(sheet.isShowing)
        }
        val manager = shadowOf(WallpaperManager.getInstance(app))
        val deadline = System.currentTimeMillis() + 5000
        // The wait ends only when the lock-screen bitmap exists, which is set only by the
        // both-screens choice.
        while (manager.getBitmap(WallpaperManager.FLAG_LOCK) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(40, manager.getBitmap(WallpaperManager.FLAG_SYSTEM)!!.width)
        // Both screens get the 40 px picture, the one at position 0.
        assertEquals(40, manager.getBitmap(WallpaperManager.FLAG_LOCK)!!.width)
    }
}
