/*
 * Exercises showFeedbackDialog, reading each dialog back from ShadowDialog.getLatestDialog right
 * after it opens. Each of the seven reason rows must dismiss the dialog and run the passed lambda
 * once. The suggestion row instead closes the first dialog and opens a form. That form refuses an
 * empty submit with a toast and shows a character counter. On a non-empty submit it thanks, closes
 * and runs the lambda once.
 */
package app.click

import android.view.View
import android.widget.EditText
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Each reason closes the ad-close feedback and hands the close on, as 不感兴趣 does. */
    @Test
    fun everyReasonClosesTheFeedbackAndRunsTheClose() {
        // Each reason gets its own dialog and counter, so one row running the lambda twice or not
        // at all shows up.
        listOf(R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7).forEach { reason ->
            var closed = 0
            showFeedbackDialog(activity) { closed++ }
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(reason).performClick()
            assertFalse(dialog.isShowing)
            assertEquals(1, closed)
        }
    }

    /** 我要吐槽: the suggestion form counts down the characters left and needs some text before it submits. */
    @Test
    fun suggestionNeedsTextThenThanksAndCloses() {
        var closed = 0
        showFeedbackDialog(activity) { closed++ }
        val feedback = ShadowDialog.getLatestDialog()
        // The feedback dialog closes before the form opens, which is why the next getLatestDialog
        // returns the form.
        feedback.findViewById<View>(R.id.tv_suggestion).performClick()
        assertFalse(feedback.isShowing)
        val form = ShadowDialog.getLatestDialog()
        assertTrue(form.isShowing)

        form.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("还没有填写哦", ShadowToast.getTextOfLatestToast())
        assertTrue(form.isShowing)

        form.findViewById<EditText>(R.id.et).setText("广告太吵了")
        // The tip counts the characters left: five typed characters leave 45.
        assertEquals("45", form.findViewById<TextView>(R.id.tv_tip).text.toString())
        form.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertFalse(form.isShowing)
        // The lambda ran only once, on submit, not when the feedback dialog handed over to the
        // form.
        assertEquals(1, closed)
    }
}
