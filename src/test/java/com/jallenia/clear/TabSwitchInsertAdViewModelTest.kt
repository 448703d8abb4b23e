/*
 * Checks how TabSwitchInsertAdViewModel reacts when an activity brings the app to the foreground.
 * The flags put for tabs 1 and 2 beforehand are dropped, and only the current position, 2, is put
 * back as false.
 */
package com.jallenia.clear

import android.app.Activity
import android.os.Looper
import androidx.startup.InitializationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabSwitchInsertAdViewModelTest {

    @Test
    fun returningToTheForegroundClearsTheShownFlagsAndReMarksPosition() {
        // What the manifest's androidx.startup provider does at process start on a device
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
        val viewModel = TabSwitchInsertAdViewModel()
        viewModel.position = 2
        viewModel.insertAdShown.put(1, true)
        viewModel.insertAdShown.put(2, true)

        Robolectric.buildActivity(Activity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, viewModel.insertAdShown.size())
        // get(2, true) would return the default true if key 2 were absent, so false shows the
        // entry was re-put with false rather than only removed.
        assertFalse(viewModel.insertAdShown.get(2, true))
    }
}
