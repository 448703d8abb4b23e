package com.jallenia.clear.view.weight

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {
    @Test
    fun backDoesNotCloseIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = LoadingDialog(activity)
        dialog.show()
        // Back does not close it: the screen closes it when its work is done
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }
}
