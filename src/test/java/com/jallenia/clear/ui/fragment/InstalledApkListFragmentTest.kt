/*
 * Tests the installed-apps page of the package cleaner, which lists only scanned package files
 * whose package is also an installed app. openInstalledTab seeds the ObservableManager file cache
 * under the two keys, attaches the fragment and polls until the selection counter has text. The
 * tests then tick rows, read the counter and selectedItems, and drive the delete confirmation and
 * the cancel button. tearDown empties the cache so entries from one test do not reach the next
 * through the singleton.
 */
package com.jallenia.clear.ui.fragment

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class InstalledApkListFragmentTest {
    /**
     * The cache lives in a process-wide singleton, so without clearing it the next test would
     * start with this test's lists.
     */
    @After
    fun tearDown() = ObservableManager.getInstance().fileCache.clear()

    /**
     * packageName is what the two lists are matched on; the label also builds the row name and the
     * file path.
     */
    private fun bean(pkg: String, label: String) = FileBean().apply {
        packageName = pkg
        appName = label
        name = "$label.apk"
        path = "/sdcard/Download/$label.apk"
    }

    /** The scan's package files and installed apps, then the page as ApkCleanerActivity's first tab shows it. */
    private fun openInstalledTab(apks: List<FileBean>, apps: List<FileBean>): InstalledApkListFragment {
        // Both lists go in before the page is attached; the first test's 3 files and 2 apps giving
        // a total of 2 show the page keeps only files with a matching app.
        ObservableManager.getInstance().fileCache["APK_KEY"] = CopyOnWriteArrayList(apks)
        ObservableManager.getInstance().fileCache["APP_KEY"] = CopyOnWriteArrayList(apps)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = InstalledApkListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Polls for up to 5 seconds of wall clock, sleeping 10 ms and draining the main looper
        // each round, until tvSelected has text. The sleep gives loading off the main thread real
        // time; on timeout the page is returned anyway and the counter assertions fail instead of
        // hanging.
        val deadline = System.currentTimeMillis() + 5000
        do {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        } while (page.getBinding().tvSelected.text.isNullOrEmpty() && System.currentTimeMillis() < deadline)
        return page
    }

    private fun rows(page: InstalledApkListFragment) = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)

    @Test
    fun onlyInstalledPackagesAreListedAndTheCheckedOnesGoToTheConfirmation() {
        // Game has no installed app, so the counter's total is 2 and row 0 is Chat.
        val page = openInstalledTab(
            listOf(bean("com.chat", "Chat"), bean("com.game", "Game"), bean("com.maps", "Maps")),
            listOf(bean("com.chat", "Chat"), bean("com.maps", "Maps"))
        )
        assertEquals("已选: 0/2", page.getBinding().tvSelected.text.toString())
        val first = rows(page).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Chat", first.findViewById<TextView>(R.id.tv_apk_name).text.toString())

        // Ticking row 0 moves the counter to 1 of 2 and records adapter position 0.
        first.findViewById<View>(R.id.iv_select).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已选: 1/2", page.getBinding().tvSelected.text.toString())
        // == compares list contents, so selectedItems must hold exactly position 0.
        assertTrue(page.selectedItems == mutableListOf(0))

        // The confirmation text carries the ticked count, here 1, and no toast shows until it is
        // confirmed.
        page.getBinding().tvDelete.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val content = dialog.findViewById<TextView>(R.id.tvContent).text.toString()
        assertEquals("您勾选了1款应用确认删除?", content)
        assertNull(ShadowToast.getTextOfLatestToast())
        // Confirming closes the dialog, shows the success toast and empties selectedItems.
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertTrue(page.selectedItems.isEmpty())
    }

    @Test
    fun deleteWithNothingCheckedOnlySaysSo() {
        val page = openInstalledTab(listOf(bean("com.chat", "Chat")), listOf(bean("com.chat", "Chat")))
        // With nothing ticked, delete shows a toast only and never opens a dialog.
        page.getBinding().tvDelete.performClick()
        assertEquals("您未勾选任何应用", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun cancelClearsTheChecks() {
        val page = openInstalledTab(listOf(bean("com.chat", "Chat")), listOf(bean("com.chat", "Chat")))
        rows(page).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_select).performClick()
        // Cancel resets the ticked count to 0 while the total stays 1, and empties selectedItems.
        page.getBinding().tvCancel.performClick()
        assertEquals("已选: 0/1", page.getBinding().tvSelected.text.toString())
        assertTrue(page.selectedItems.isEmpty())
    }
}
