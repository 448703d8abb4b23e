/*
 * Checks ApkCleanerActivity's back button and its second tab. On that tab,
 * UninstalledApkListFragment lists package files whose package is not installed, deletes the
 * checked ones, or hands one to the installer. Each test seeds ObservableManager's shared
 * fileCache with FileBeans made from real files, opens the screen, selects tab 1 and waits for the
 * page to fill. MediaDevice is set up before and cleared after every test.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.fragment.UninstalledApkListFragment
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ApkCleanerActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() = MediaDevice.mediaStore()

    @After
    fun clear() = MediaDevice.clear()

    /**
     * Builds the bean for a package file: name and path come from the File, and size from its
     * length on disk.
     */
    private fun apk(file: File, pkg: String, label: String) = FileBean().apply {
        packageName = pkg; appName = label; name = file.name; path = file.path; size = file.length()
    }

    /** The scan's package files (one of them installed), the screen as the home tab's APK tile opens it, then its 未安装 tab. */
    private fun openUninstalledTab(vararg apks: FileBean, installed: FileBean? = null): Pair<ApkCleanerActivity, UninstalledApkListFragment> {
        // APK_KEY holds every package file found, and APP_KEY holds the installed apps whose
        // packages are left off the tab.
        ObservableManager.getInstance().fileCache["APK_KEY"] = CopyOnWriteArrayList(apks.toList())
        // listOfNotNull makes APP_KEY an empty list, not an absent key, when no installed app is
        // given.
        ObservableManager.getInstance().fileCache["APP_KEY"] = CopyOnWriteArrayList(listOfNotNull(installed))
        val screen = Robolectric.buildActivity(ApkCleanerActivity::class.java, Intent(app, ApkCleanerActivity::class.java)).setup().get()
        screen.binding.tabLayout.getTabAt(1)!!.select()
        val page = screen.mFragmentList[1] as UninstalledApkListFragment
        // The page counts as ready once it is resumed and its counter text has been set.
        waitUntil { page.isResumed && page.binding.tvSelectedCount.text.startsWith("已选") }
        return screen to page
    }

    /**
     * Only works for rows the RecyclerView has already laid out; otherwise the view holder is null
     * and !! throws.
     */
    private fun row(page: UninstalledApkListFragment, position: Int): View =
        page.requireView().findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun theOneBackShownClosesTheScreen() {
        val screen = Robolectric.buildActivity(ApkCleanerActivity::class.java, Intent(app, ApkCleanerActivity::class.java)).setup().get()
        // iv_back is either absent or hidden, so must_back_any is the only back button shown.
        assertFalse(screen.findViewById<View>(R.id.iv_back)?.isShown == true)
        screen.findViewById<View>(R.id.must_back_any).tap()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theUninstalledTabListsPackageFilesOfNoInstalledAppAndDeletesTheCheckedOnes() {
        val game = MediaDevice.file("Download/game.apk")
        val chat = MediaDevice.file("Download/chat.apk")
        val maps = MediaDevice.file("Download/maps.apk")
        val (screen, page) = openUninstalledTab(
            apk(game, "com.game", "Game"), apk(chat, "com.chat", "Chat"), apk(maps, "com.maps", "Maps"),
            installed = apk(File("/data/app/chat"), "com.chat", "Chat")
        )
        assertEquals(1, screen.binding.viewPager.currentItem)
        // Three files, one of them for the installed com.chat, leave two rows, none of them
        // checked.
        assertEquals("已选: 0/2", page.binding.tvSelectedCount.text.toString())
        assertEquals("Game", row(page, 0).findViewById<TextView>(R.id.tv_apk_name).text.toString())

        row(page, 0).findViewById<View>(R.id.iv_select).performClick()
        assertEquals("已选: 1/2", page.binding.tvSelectedCount.text.toString())
        page.binding.btnDelete.performClick()
        // Delete first asks for confirmation, and only tv_confirm in the latest dialog removes the
        // file.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()

        assertFalse(game.exists())
        assertTrue(chat.exists() && maps.exists())
        // Only Maps is left, because game.apk was deleted and chat was never listed, so the
        // counter now reads 0/1.
        assertEquals(listOf("Maps"), page.mList.map { it.name })
        assertEquals("已选: 0/1", page.binding.tvSelectedCount.text.toString())
    }

    @Test
    fun aRowOpensItsInstallDialogWhoseButtonHandsThePackageToTheInstaller() {
        val game = MediaDevice.file("Download/game.apk")
        val (_, page) = openUninstalledTab(apk(game, "com.game", "Game"))
        row(page, 0).findViewById<View>(R.id.tv_apk_name).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(game.path, dialog.findViewById<TextView>(R.id.tv_path).text.toString())

        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The package is passed as a content URI under this FileProvider authority.
        assertEquals("com.cssg.greenclean.fileProvider", install.data!!.authority)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun selectAllThenDeleteEmptiesTheTabAndDeleteWithNothingCheckedOnlySaysSo() {
        val game = MediaDevice.file("Download/game.apk")
        val maps = MediaDevice.file("Download/maps.apk")
        val (screen, page) = openUninstalledTab(apk(game, "com.game", "Game"), apk(maps, "com.maps", "Maps"))
        page.binding.btnDelete.performClick()
        // With nothing checked, delete shows this toast.
        assertEquals("您未勾选任何应用", ShadowToast.getTextOfLatestToast())

        page.binding.selectAll.performClick()
        assertEquals("已选: 2/2", page.binding.tvSelectedCount.text.toString())
        page.binding.btnDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertFalse(game.exists() || maps.exists())
        assertTrue(page.mList.isEmpty())
        // Once the list is empty, the select-all mark is cleared as well.
        assertFalse(page.binding.ivSelectAll.isSelected)

        screen.findViewById<View>(R.id.must_back_any).performClick()
        assertTrue(screen.isFinishing)
    }
}
