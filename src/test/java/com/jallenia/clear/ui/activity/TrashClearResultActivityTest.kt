/*
 * Robolectric tests of the trash-clean result screen. The open helper builds the screen from an
 * intent that carries a size and an optional result text. Each test then checks which size view
 * shows and that a button finishes the activity. A non-null result puts the size in the result
 * card, while a null result leaves the size alone in tv_file_size.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.cssg.greenclean.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class TrashClearResultActivityTest {
    /**
     * Both tests pass file_size "12.50MB" and vary only the result extra, so any difference in the
     * layout comes from that one extra.
     */
    private fun open(result: String?): TrashClearResultActivity {
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path) // the device's shared storage
        val intent = Intent(RuntimeEnvironment.getApplication(), TrashClearResultActivity::class.java)
            .putExtra("file_size", "12.50MB").putExtra("result", result)
        return Robolectric.buildActivity(TrashClearResultActivity::class.java, intent).setup().get()
    }

    @Test
    fun aResultShowsTheCleanedSizeInTheResultCardAndCompleteCloses() {
        val screen = open("清理完成")

        assertEquals("12.50MB", screen.findViewById<TextView>(R.id.tv_result_size).text.toString())
        assertTrue(screen.findViewById<View>(R.id.tv_result_size).isShown)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_file_size).visibility)
        // performClick runs the click listener directly, and isFinishing then confirms that the
        // click called finish.
        screen.findViewById<View>(R.id.stv_complete).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withoutAResultTheSizeStandsAloneAndBackCloses() {
        val screen = open(null)

        assertEquals("12.50MB", screen.findViewById<TextView>(R.id.tv_file_size).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.view_result).visibility)
        screen.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(screen.isFinishing)
    }
}
