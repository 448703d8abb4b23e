/*
 * Checks the dialog helpers one at a time. Each test shows a dialog on a resumed activity, takes
 * it from ShadowDialog.getLatestDialog, clicks its views, and checks texts, visibility, the lambda
 * it was given and whether it is still showing. The wallpaper-result dialog closes itself after
 * about a second, so those tests advance the main looper with idleFor. One of them removes the
 * dialog's window first, to check that the delayed dismiss logs no throwable under the crash
 * handler's tag.
 */
package app.dialog

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cssg.greenclean.R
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
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DialogUtilsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun deleteConfirmRunsTheDeleteThenCloses() {
        var deleted = 0
        // Confirm must run the delete lambda exactly once and also dismiss the dialog.
        showAppUninstallDialog(activity) { deleted++ }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("删除", dialog.findViewById<TextView>(R.id.tv_name).text.toString())
        dialog.findViewById<TextView>(R.id.tv_confirm).performClick()
        assertEquals(1, deleted)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun deleteCancelDeletesNothing() {
        var deleted = 0
        // Cancel dismisses without ever calling the lambda.
        showDestroyFileDialog(activity) { deleted++ }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.tv_cancel).performClick()
        assertEquals(0, deleted)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun uninstallConfirmNamesTheApp() {
        showUninstallConfirmDialog(activity, "计算器") {}
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("温馨提示", dialog.findViewById<TextView>(R.id.tv_name).text.toString())
        // The app name passed in is placed inside the question text.
        assertEquals("确定要卸载计算器吗？", dialog.findViewById<TextView>(R.id.tvContent).text.toString())
    }

    @Test
    fun locationDeleteShowsTheBlocksOfItsType() {
        // Type 2 hides the ll_data1 block and shows ll_data3; the test checks no other type.
        showLocationDeleteDialog(activity, 2) {}
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(android.view.View.GONE, dialog.findViewById<android.view.View>(R.id.ll_data1).visibility)
        assertEquals(android.view.View.VISIBLE, dialog.findViewById<android.view.View>(R.id.ll_data3).visibility)
    }

    @Test
    fun remindKeepsTheLayoutButtonWhenNoneIsGiven() {
        var confirmed = false
        // The title is passed as HTML and reads back without tags. No button label is given, so
        // the layout's own label stays.
        showRemindDialog(activity, "<b>提示</b>", "内容") { confirmed = true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("提示", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("确定", dialog.findViewById<TextView>(R.id.tv_confirm).text.toString())
        dialog.findViewById<TextView>(R.id.tv_confirm).performClick()
        assertTrue(confirmed)
    }

    @Test
    fun wallpaperFailureShowsForASecond() {
        showSetWallpaperResultDialog(activity, false)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("壁纸设置失败", dialog.findViewById<TextView>(R.id.tv_result).text.toString())
        // 1100 ms is just past the one-second delay, so the self-dismiss has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertFalse(dialog.isShowing)
    }

    /** The screen goes within the second, and the system removes its windows, the dialog's too: the late dismiss does not throw. */
    @Test
    fun wallpaperResultOfAScreenThatIsGoneDoesNotCrashLater() {
        showSetWallpaperResultDialog(activity, true)
        shadowOf(Looper.getMainLooper()).idle()
        // The decor view is taken off the activity's window manager while the delayed dismiss is
        // still pending.
        activity.windowManager.removeViewImmediate(ShadowDialog.getLatestDialog().window!!.decorView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // firstOrNull() is null when nothing was logged under that tag, so the check also passes
        // with no log at all.
        assertNull(ShadowLog.getLogsForTag("AppCrashHandler").firstOrNull()?.throwable) // what App's crash handler saw
    }

    @Test
    fun wheelPickerHandsOnTheTappedEntry() {
        var picked: Any? = null
        showWheelPickerDialog(activity, listOf("等额本息", "等额本金"), "还款方式") { picked = it }
        val dialog = ShadowDialog.getLatestDialog()
        val wheel = dialog.findViewById<android.widget.ListView>(R.id.must_wheel_view)
        // Idling lets the list lay out its rows before a row is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        // Position 1 is the second entry of the list passed in.
        shadowOf(wheel).performItemClick(1)
        // The picked entry is handed on only when confirm is clicked, after which the dialog
        // closes.
        dialog.findViewById<TextView>(R.id.must_dialog_confirm_any).performClick()
        assertEquals("等额本金", picked)
        assertFalse(dialog.isShowing)
    }
}
