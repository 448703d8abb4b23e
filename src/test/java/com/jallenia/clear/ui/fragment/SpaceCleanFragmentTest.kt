/*
 * Opens MainActivity, switches its bottom bar to the second tab and checks that the duplicate-file
 * and root-scan entries on that tab start their screens. Starts queued while the activity came up
 * are drained first, so each assertion sees only the intent from its own tap.
 */
package com.jallenia.clear.ui.fragment

import android.os.Environment
import android.os.Looper
import android.view.View
import com.cssg.greenclean.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jallenia.clear.ui.activity.RepeatBixFileClearActivity
import com.jallenia.clear.ui.activity.RootScanActivity
import com.jallenia.clear.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class SpaceCleanFragmentTest {
    @Test
    fun theSpaceTabOpensTheDuplicateFileCleanAndTheRootScan() {
        // Registers an external storage directory in the shadow environment before MainActivity is
        // built.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.test_2
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns, so looping until it gives null
        // empties the queue of starts made during startup.
        while (app.nextStartedActivity != null) Unit

        main.findViewById<View>(R.id.ll_repeat_file).performClick()
        assertEquals(RepeatBixFileClearActivity::class.java.name, app.nextStartedActivity.component!!.className)
        main.findViewById<View>(R.id.ll_root_scan).performClick()
        assertEquals(RootScanActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }
}
