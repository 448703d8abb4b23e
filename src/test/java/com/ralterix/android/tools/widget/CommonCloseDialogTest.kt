/*
 * Checks that CommonCloseDialog shows the title it was given, inflates a custom layout inside its
 * ll_ui_container, and dismisses itself when its close view is clicked.
 */
package com.ralterix.android.tools.widget

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cssg.greenclean.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonCloseDialogTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun customViewGoesIntoTheShellAndCloseDismisses() {
        val dialog = CommonCloseDialog(activity)
        dialog.setDialogTitle("提示")
        dialog.setCustomView(R.layout.dialog_bottom)
        dialog.show()
        assertEquals("提示", dialog.findViewById<TextView>(R.id.tv_ui_title).text.toString())
        val container = dialog.findViewById<ViewGroup>(R.id.ll_ui_container)
        // Looked up inside the container, so a layout placed anywhere else in the dialog would
        // fail the check.
        assertNotNull(container.findViewById<View>(R.id.ll_bottom_container))

        dialog.findViewById<View>(R.id.iv_close).performClick()
        // Runs queued main-looper work before checking, so a dismiss that the click posts instead
        // of running at once still counts.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
