package com.jallenia.clear.ui.activity

import android.app.AppOpsManager
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.beltafen.ClickTimer
import app.beltafen.ObservableManager
import app.beltafen.ResultDialogHelper
import com.cssg.greenclean.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ResultActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun access(op: String, mode: Int) =
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(op, Process.myUid(), app.packageName, mode)

    @Before
    fun device() {
        ShadowEnvironment.addExternalDir("sdcard") // a device with shared storage
    }

    /** A row whose scan's result page is never opened here leaves its animation waiting for the next page. */
    @Before
    @After
    fun noAnimationLeftWaiting() {
        ObservableManager.instance.getInstance().pendingConfig = null
    }

    private fun allFiles() {
        access(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, AppOpsManager.MODE_ALLOWED)
    }

    /** The result page as the virus scan's end opens it through ResultDialogHelper; [fromStartFlow] as the start flow's trash clean does. */
    private fun resultPage(fromStartFlow: Boolean = false): ResultActivity {
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        if (fromStartFlow) {
            ResultDialogHelper.show(caller, "清理完成", "已清理12MB", "手机已很干净", "lottie_good.json", "垃圾清理", true,
                rewardKey = "needReward", isFromStartFlow = true)
        } else {
            ResultDialogHelper.show(activity = caller, title = "杀毒完成", tvResultTitle = "扫描完成", tvResult = "暂无发现可疑文件",
                lottiePath = "lottie_good.json", topTitle = "手机杀毒", autondeInterstitialAd = false, intentKey = "needAd")
        }
        val page = Robolectric.buildActivity(ResultActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        waitUntil { page.resultAdapter != null }
        return page
    }

    private fun ResultActivity.rows() = findViewById<RecyclerView>(R.id.rcv_function)

    private fun ResultActivity.nextScreen() = shadowOf(this).nextStartedActivity?.component?.className

    @Test
    fun resultShowsItsTextsAndSuggestsOtherFeaturesButNotTheOneJustUsed() {
        val page = resultPage()
        assertEquals("杀毒完成", page.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("扫描完成", page.findViewById<TextView>(R.id.tv_result).text.toString())
        assertEquals("暂无发现可疑文件", page.findViewById<TextView>(R.id.tv_tips).text.toString())
        val titles = page.optimizeFiles.map { it.name }
        assertTrue(titles.size in 1..3)
        assertFalse("手机杀毒" in titles)
        assertEquals(titles.size, page.rows().adapter!!.itemCount)
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_confirm).visibility)
        page.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)
    }

    /** With all-files and usage access each suggested row opens its feature, or hands its scan to the next result page. */
    @Test
    fun aTappedRowOpensItsFeature() {
        allFiles()
        access(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_ALLOWED)
        val page = resultPage()
        val title = page.optimizeFiles[0].name
        shadowOf(Looper.getMainLooper()).idle()
        ClickTimer.lastClickTime = 0 // 软件卸载 drops a click within a second (wall clock) of another test's
        page.rows().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val expected = mapOf(
            "安装包清理" to ApkCleanerActivity::class, "软件卸载" to AppUninstallActivity::class,
            "微信清理" to WXClearActivity::class, "QQ清理" to QQClearActivity::class,
            "深度清理" to MainDepthClearActivity::class, "视频清理" to MainVideoClearActivity::class,
            "卡慢优化" to ResultActivity::class
        )
        assertEquals(title, expected.getValue(title).java.name, page.nextScreen())
        assertEquals(title, title != "卡慢优化", page.isFinishing)
    }

    /** Deep clean row: without all-files access it opens nothing (it asks first); with access it opens deep clean once. */
    @Test
    fun deepCleanRowOpensDeepCleanOnceAndOnlyWithAccess() {
        access(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, AppOpsManager.MODE_ERRORED)
        val page = resultPage()
        ResultActivity.handleFunctionClick(page, "深度清理")
        assertNull(page.nextScreen())
        allFiles()
        ResultActivity.handleFunctionClick(page, "深度清理")
        assertEquals(MainDepthClearActivity::class.java.name, page.nextScreen())
        assertNull(page.nextScreen())
    }

    /** Speed-up: the next result page plays the boost animation, then names the memory it freed. */
    @Test
    fun speedUpRowHandsTheBoostToTheNextResultPage() {
        val page = resultPage()
        ResultActivity.handleFunctionClick(page, "手机加速")
        val intent = shadowOf(page).nextStartedActivity
        assertEquals("加速成功", intent.getStringExtra("resultResult"))
        assertTrue(intent.getStringExtra("resultTips")!!.matches(Regex("清理内存\\d{3}MB")))
        val next = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()
        assertNotNull(next.supportFragmentManager.findFragmentByTag("tag_speed"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6200))
        assertNull(next.supportFragmentManager.findFragmentByTag("tag_speed"))
        // The animation's end shows the page's own suggestions
        waitUntil { next.resultAdapter != null }
        assertFalse("手机加速" in next.optimizeFiles.map { it.name })
        next.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(next.isFinishing)
    }

    /** Notification clean with usage and notification access: the scan's end opens the notification manager. */
    @Test
    fun notificationCleanRowEndsOnTheNotificationManager() {
        access(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_ALLOWED)
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/x")
        val page = resultPage()
        ResultActivity.handleFunctionClick(page, "通知栏清理")
        assertEquals(NotificationManagerActivity::class.java.name, page.nextScreen())
    }

    /** Without all-files access a row asks first; once access is there, agreeing opens the row's feature. */
    @Test
    fun withoutAllFilesAccessARowAsksFirstThenAgreeOpensIt() {
        access(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, AppOpsManager.MODE_ERRORED)
        val page = resultPage()
        ResultActivity.handleFunctionClick(page, "微信清理")
        shadowOf(Looper.getMainLooper()).idle()
        val tips = ShadowDialog.getLatestDialog()
        assertTrue(tips.isShowing)
        assertNull(page.nextScreen())
        tips.findViewById<View>(R.id.buExit).performClick()
        assertFalse(page.isFinishing)

        ResultActivity.handleFunctionClick(page, "微信清理")
        shadowOf(Looper.getMainLooper()).idle()
        allFiles()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_MEDIA_LOCATION)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buAgree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WXClearActivity::class.java.name, page.nextScreen())
        assertTrue(page.isFinishing)
    }

    /** Uninstall row without usage access: the usage tip; agreeing once access is there opens the uninstall page. */
    @Test
    fun uninstallRowWithoutUsageAccessAsksThenOpensTheUninstallPage() {
        allFiles()
        access(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_IGNORED)
        val page = resultPage()
        ResultActivity.handleFunctionClick(page, "软件卸载")
        shadowOf(Looper.getMainLooper()).idle()
        val tip = ShadowDialog.getLatestDialog()
        assertEquals("缓存扫描需要开启权限", tip.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertNull(page.nextScreen())
        tip.findViewById<View>(R.id.buAgree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(tip.isShowing)
        access(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_ALLOWED)
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, android.app.Activity.RESULT_CANCELED, null)
        assertEquals(AppUninstallActivity::class.java.name, page.nextScreen())
        assertTrue(page.isFinishing)
    }

    /** Coming back from the usage-access settings without access closes the result page. */
    @Test
    fun refusingUsageAccessClosesTheResultPage() {
        allFiles()
        access(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_IGNORED)
        val page = resultPage()
        ResultActivity.handleFunctionClick(page, "软件卸载")
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buAgree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val ask = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(ask.intent, android.app.Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        assertNull(page.nextScreen())
    }

    /** Virus-scan row without all-files access: after the tip the scan runs and its end opens the virus result. */
    @Test
    fun virusScanRowAfterTheTipHandsItsScanToTheVirusResult() {
        access(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, AppOpsManager.MODE_ERRORED)
        val page = resultPage(fromStartFlow = true)
        ResultActivity.handleFunctionClick(page, "手机杀毒")
        shadowOf(Looper.getMainLooper()).idle()
        allFiles()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_MEDIA_LOCATION)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buAgree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals("杀毒完成", intent.getStringExtra("resultTitle"))
        assertEquals("needReward", intent.getStringExtra("needReward"))
        val next = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()
        assertNotNull(next.supportFragmentManager.findFragmentByTag("INSPECT"))
    }

    /** From the start flow: no list, a countdown button to deep clean; tapping it stops the countdown and opens deep clean. */
    @Test
    fun startFlowResultCountsDownToDeepClean() {
        allFiles()
        val page = resultPage(fromStartFlow = true)
        val confirm = page.findViewById<TextView>(R.id.tv_confirm)
        assertEquals(View.GONE, page.rows().visibility)
        assertEquals("深度清理（5s）", confirm.text.toString())
        confirm.performClick()
        waitUntil { page.isFinishing }
        assertEquals(MainDepthClearActivity::class.java.name, page.nextScreen())
    }

    /** Tapping the countdown button, then back, within the same second: the countdown waits without holding the main thread. */
    @Test
    fun confirmThenBackDuringTheCountdownLeavesTheMainThreadFree() {
        allFiles()
        val page = resultPage(fromStartFlow = true)
        val confirm = page.findViewById<TextView>(R.id.tv_confirm)
        confirm.performClick()
        page.onBackPressed()
        Thread.sleep(1200) // the tick in progress ends on an IO thread, in real time
        idleOrFail(Duration.ofSeconds(3))
        assertTrue(confirm.text.toString().matches(Regex("深度清理（[1-4]s）")))
    }
}
