/*
 * Checks on Robolectric that CustomBottomDialog, given a layout and shown over a plain activity,
 * puts its window at the bottom at full display width with BottomAnimStyle, and holds the layout
 * as the single child of ll_bottom_container.
 */
package com.ralterix.android.tools.base

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import com.cssg.greenclean.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomBottomDialogTest {
    @Test
    fun sitsAtTheBottomAcrossTheScreenWithTheGivenView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = CustomBottomDialog(activity)
        dialog.setCustomView(R.layout.ui_common_close_dialog)
        dialog.show()
        val attributes = dialog.window!!.attributes
        assertEquals(Gravity.BOTTOM, attributes.gravity)
        // Compared with the display's own width in pixels, so the check holds at any screen size
        // Robolectric sets.
        assertEquals(activity.resources.displayMetrics.widthPixels, attributes.width)
        assertEquals(R.style.BottomAnimStyle, attributes.windowAnimations)
        assertEquals(1, dialog.findViewById<ViewGroup>(R.id.ll_bottom_container).childCount)
    }
}
