/*
 * Tests the MF tools tab and the actions and mini scan screen it uses. show attaches the single
 * tab instance to a plain host; the actions are built on that tab and called as functions, and
 * their outcome is read from the host's started-activity queue and the latest dialog. The
 * virus-scan test flips the all-files-access app op between calls to follow both the granted path
 * and the asking path, including the tips dialog's agree button.
 */
package com.jallenia.clear.ui.fragment

import android.app.AppOpsManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.AppCheckerActivity
import com.jallenia.clear.ui.activity.resultAnimation
import com.jallenia.clear.ui.activity.SpeedActivity
import model.AppItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MFToolsFragmentTest {
    // No screen in the app hosts the tab: shown in a plain activity, the host's part
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * One instance per test, shared by show and by every action built with it, so the actions run
     * against the attached fragment.
     */
    private val tab = MFToolsFragment()

    private fun show() {
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aToolWaitsForItsRewardedVideoWhichTheAdStandInNeverFills() {
        show()
        // This tile starts no activity and leaves otherItems empty, since the tool waits for a
        // rewarded video that never loads here.
        host.findViewById<View>(R.id.ll_sjjs).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(host).nextStartedActivity)
        assertTrue(tab.otherItems.isEmpty())
    }

    @Test
    fun theMiniScanTicksOffEachStepThenCountsTheApps() {
        // Starting from the host only queues the intent; the scan activity is then built from that
        // intent, so it receives both lists.
        MiniScanningActivity.start(host, arrayListOf(AppItem("a.apk"), AppItem("b.apk")), arrayListOf(CoolDownInitialItem(), CoolDownScanItem()))
        val scan = Robolectric.buildActivity(MiniScanningActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Virtual time: after 600 ms the first step is ticked, and 500 ms more ticks the second
        // and sets the state line with the count of the two app items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("✓ 检测手机温度", scan.findViewById<TextView>(R.id.tv_steps).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("✓ 检测手机温度\n✓ 降温处理", scan.findViewById<TextView>(R.id.tv_steps).text.toString())
        assertEquals("扫描完成，共检查2款应用", scan.findViewById<TextView>(R.id.tv_state).text.toString())
    }

    @Test
    fun theSpeedAndAppCheckActionsOpenTheirScreens() {
        show()
        // The actions are invokable objects; calling one runs its action at once.
        MFToolsSpeedAction(tab)()
        assertEquals(SpeedActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        MFToolsAppCheckerAction(tab)()
        assertEquals(AppCheckerActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun theVirusScanEndsOnItsResultWithAllFilesAccessAndOtherwiseAsksForIt() {
        ShadowEnvironment.addExternalDir("sdcard")
        // Local helper setting OPSTR_MANAGE_EXTERNAL_STORAGE for the app's uid and package; each
        // call replaces the mode that the following actions read.
        fun allFiles(mode: Int) = shadowOf(host.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), host.packageName, mode)
        show()
        allFiles(AppOpsManager.MODE_ALLOWED)
        // With access granted, both the virus-scan action and the permission action go straight to
        // the result with the scan's title and an animation whose composition is set.
        for (scan in listOf(MFToolsVirusScanAction(tab), ManageStoragePermissionAction(tab))) {
            scan()
            shadowOf(Looper.getMainLooper()).idle()
            val result = shadowOf(host).nextStartedActivity
            assertEquals("病毒查杀", result.getStringExtra("resultTitle"))
            // ?. makes a null resultAnimation fail the assertion the same way as a null
            // composition.
            assertNotNull(resultAnimation(result)?.composition)
        }
        allFiles(AppOpsManager.MODE_IGNORED)
        ManageStoragePermissionAction(tab)()
        shadowOf(Looper.getMainLooper()).idle()
        // With access ignored, the permission action starts nothing and shows a dialog instead.
        assertNull(shadowOf(host).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // The scan's own tips: a tap on its text starts nothing; agreeing asks, and the scan runs once granted
        MFToolsVirusScanAction(tab)()
        shadowOf(Looper.getMainLooper()).idle()
        val tips = ShadowDialog.getLatestDialog()
        // Clicks the dialog's first content child, its body rather than a button, to show that
        // such a tap starts nothing.
        tips.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        assertNull(shadowOf(host).nextStartedActivity)
        // Access and the media-location permission are granted before agreeing, so the agree
        // button finds them held and the scan runs to its result.
        allFiles(AppOpsManager.MODE_ALLOWED)
        shadowOf(host.application).grantPermissions(android.Manifest.permission.ACCESS_MEDIA_LOCATION)
        tips.findViewById<View>(R.id.buAgree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("病毒查杀", shadowOf(host).nextStartedActivity.getStringExtra("resultTitle"))
    }
}
