/*
 * Tests the permission dialogs and callbacks outside the screens that normally post them.
 * showAllFilesTips and showTip inflate the screens' layouts and run PermissionTipsRunnable or
 * TipDialogRunnable on the UI thread. They then idle the main looper so the dialog is showing
 * before any click. allFilesAnswer wraps a showing PopupDialog in a PermissionCallback, and the
 * tests call its onGranted and onDenied directly with the all-files permission. The shadow
 * activity's started intents show what each path asks the system for.
 */
package app.dialog

import android.app.Dialog
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cssg.greenclean.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class PermissionDialogsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Drains the main looper so posted work, such as dialog shows and follow-up steps, has run
     * before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** As a result row without all-files access posts it: the never-denied tips dialog. */
    private fun showAllFilesTips(onAgree: () -> Unit): Pair<View, Dialog> {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_never_denied_tips, null)
        // The test already runs on the main thread, so runOnUiThread runs the runnable at once;
        // idle() then handles anything it posts.
        activity.runOnUiThread(PermissionTipsRunnable(activity, view, Ref.ObjectRef<Any?>(), onAgree))
        idle()
        return view to ShadowDialog.getLatestDialog()
    }

    @Test
    fun allFilesAgreeShowsTopTipAndAsksForAllFilesAccess() {
        var agreed = false
        val (view, tips) = showAllFilesTips { agreed = true }
        assertTrue(tips.isShowing)
        view.findViewById<View>(R.id.buAgree).performClick()
        // Idling after the agree click lets the tips dialog close and the top tip and the
        // permission request start.
        idle()
        assertFalse(tips.isShowing)
        // The top tip explains the permission while the system screen asks for it
        val top = ShadowDialog.getLatestDialog()
        assertTrue(top.isShowing)
        assertEquals("文件管理权限", top.findViewById<TextView>(R.id.tv_permission_name).text.toString())
        // PermissionX asks for the media-location permission first, then for all-files access
        val asked = shadowOf(activity).nextStartedActivity
        assertEquals(
            listOf(android.Manifest.permission.ACCESS_MEDIA_LOCATION),
            asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList()
        )
        // onAgree has not run yet, because the permission has not been granted at this point.
        assertFalse(agreed)
    }

    @Test
    fun allFilesExitOnlyCloses() {
        var agreed = false
        val (view, tips) = showAllFilesTips { agreed = true }
        view.findViewById<View>(R.id.buExit).performClick()
        assertFalse(tips.isShowing)
        assertFalse(agreed)
        // Exit starts no activity at all, neither a request nor settings.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /** PermissionX's answer to the all-files request, as PermissionUtils hands it on. */
    private fun allFilesAnswer(onResult: () -> Unit): Pair<PermissionCallback, Dialog> {
        // A fresh PopupDialog is shown on each call, so each answer has its own tips dialog to
        // close.
        val tips = popup.PopupDialog(activity).apply { show() }
        return PermissionCallback(activity, Ref.ObjectRef<Dialog?>(), tips, onResult) to tips
    }

    @Test
    fun allFilesGrantedRunsTheRowsAction() {
        // The granted path begins a media scan, which needs an external storage directory to
        // exist.
        ShadowEnvironment.addExternalDir("sdcard") // the media scan starts on shared storage
        var ran = false
        allFilesAnswer { ran = true }.first.onGranted(listOf(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE), true)
        assertTrue(ran)
    }

    @Test
    fun thirdPermanentRefusalOpensTheAppSettings() {
        var ran = false
        // Each round builds a new PermissionCallback, yet the third refusal acts differently, so
        // the refusal count is kept outside the callback instances.
        repeat(2) {
            val (answer, tips) = allFilesAnswer { ran = true }
            answer.onDenied(listOf(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE), true)
            // The first two refusals only close the tips dialog and start nothing.
            assertFalse(tips.isShowing)
            assertEquals(null, shadowOf(activity).nextStartedActivity)
        }
        allFilesAnswer { ran = true }.first.onDenied(listOf(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE), true)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent targets this package's details page through a "package:" URI.
        assertEquals("package:" + activity.packageName, settings.dataString)
        // The row's action never runs on a refusal, including the one that opens settings.
        assertFalse(ran)
    }

    /** As the result page's uninstall row shows the usage-access tip. */
    private fun showTip(isDenied: Boolean, type: String): Pair<View, Dialog> {
        val view = LayoutInflater.from(activity).inflate(R.layout.fragment_request_useage_permission_dialog, null)
        activity.runOnUiThread(TipDialogRunnable(activity, isDenied, type, view, null) {})
        idle()
        return view to ShadowDialog.getLatestDialog()
    }

    @Test
    fun usageTipNamesThePermissionAndClosesOnTheCross() {
        val (view, tip) = showTip(false, "使用情况")
        assertTrue(tip.isShowing)
        // The title is built from the type passed in, here the usage-access type.
        assertEquals("缓存扫描需要开启权限", view.findViewById<TextView>(R.id.tvTitle).text.toString())
        view.findViewById<View>(R.id.ivDelete).performClick()
        assertFalse(tip.isShowing)
        // When not denied, the cross closes only the tip and the activity keeps running.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun deniedTipCrossLeavesTheScreen() {
        val (view, _) = showTip(true, "通知权限")
        assertEquals("清理通知栏需要开启权限", view.findViewById<TextView>(R.id.tvTitle).text.toString())
        view.findViewById<View>(R.id.ivDelete).performClick()
        // When denied, the cross finishes the whole activity instead.
        assertTrue(activity.isFinishing)
    }
}
