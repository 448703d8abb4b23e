/*
 * Opens MainActivity on its user tab with all-files access granted and checks the tab's rows. Each
 * row starts its screen, the whitelist row asks for all-files access once that access is revoked,
 * and rows tied to permissions already held are hidden. The service QR dialog saves its image to
 * the media store. tearDown stops and clears the shared ObservableManager scan state, so the next
 * test starts without the previous scan's thread or files.
 */
package com.jallenia.clear.ui.fragment

import android.Manifest
import android.app.AppOpsManager
import android.content.ContentUris
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import android.view.View
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jallenia.clear.ui.activity.AboutUsActivity
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity
import com.jallenia.clear.ui.activity.FeedBackActivity
import com.jallenia.clear.ui.activity.PolicySettingActivity
import com.jallenia.clear.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // With all-files access the home tab starts the shared scan: stop it and drop what it found
        val manager = ObservableManager.getInstance()
        // Waits up to five seconds for the thread to end after quit, then drops the reference.
        manager.handlerThread?.let { it.quit(); it.join(5000) }
        manager.handlerThread = null
        manager.fileCache.clear()
    }

    /**
     * Sets the manage-external-storage app-op for this process's uid and package in the shadow
     * AppOpsManager; MODE_ALLOWED grants all-files access and MODE_ERRORED denies it.
     */
    private fun allFilesAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, mode)

    /**
     * Advances main-looper time by ms, running every task due within that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** MainActivity with the user tab chosen in its bottom bar, as the user opens it. */
    private fun userTab(): Pair<MainActivity, View> {
        ShadowEnvironment.addExternalDir("sdcard")
        // Access is granted before the activity is built, so the user tab comes up with all-files
        // access held.
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.test_3
        idle(500)
        // single() requires exactly one UserFragment among the activity's fragments; requireView
        // throws if its view has not been created yet.
        return main to main.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single().requireView()
    }

    @Test
    fun eachRowOpensItsScreenAndTheWhitelistAsksForAllFilesAccessFirst() {
        val (main, tab) = userTab()
        for ((row, screen) in listOf(R.id.must_permission_any to PolicySettingActivity::class.java,
            R.id.must_white_any to BatteryOptimizeAppListActivity::class.java,
            R.id.must_feedback_any to FeedBackActivity::class.java, R.id.must_about_any to AboutUsActivity::class.java)) {
            tab.findViewById<View>(row).performClick()
            // Each start is read and removed right after its tap, so the queue is empty for the
            // check at the end.
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }

        // All-files access taken back in the settings: the whitelist row shows the tips instead
        allFilesAccess(AppOpsManager.MODE_ERRORED)
        // Two seconds of looper time pass after access is revoked and before the whitelist row is
        // tapped.
        idle(2000)
        tab.findViewById<View>(R.id.must_white_any).performClick()
        idle(100)
        // The access dialog is told apart by its buAgree button.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.buAgree))
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun withEveryPermissionHeldThoseRowsHideAndTheServiceQrIsSavedToPictures() {
        // With READ_PHONE_STATE granted and all-files access from userTab, both the permission row
        // and the whitelist row are expected to be hidden.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val (_, tab) = userTab()
        assertEquals(View.GONE, tab.findViewById<View>(R.id.must_permission_any).visibility)
        assertEquals(View.GONE, tab.findViewById<View>(R.id.must_white_any).visibility)

        // The media store's first new row and its file
        val image = ByteArrayOutputStream()
        // The shadow resolver hands this stream to whoever opens row 1's URI for writing, so the
        // saved image bytes land in image.
        shadowOf(app.contentResolver).registerOutputStream(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), image)

        tab.findViewById<View>(R.id.must_contact_any).performClick()
        val qr = ShadowDialog.getLatestDialog()
        qr.findViewById<View>(R.id.tvSave).performClick()
        // Exactly one insert is expected, into external images under Pictures.
        val saved = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("Pictures", saved.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        assertEquals(listOf(0xFF, 0xD8), image.toByteArray().take(2).map { it.toInt() and 0xFF }) // a JPEG
        // The row is then updated with IS_PENDING 0, the media-store step that publishes a pending
        // item once its file is written.
        assertEquals(0, shadowOf(app.contentResolver).updateStatements.single().contentValues
            .getAsInteger(MediaStore.Images.Media.IS_PENDING))
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast())
        assertFalse(qr.isShowing)

        // Two seconds pass before the QR dialog is opened a second time to check its close button.
        idle(2000)
        tab.findViewById<View>(R.id.must_contact_any).performClick()
        val again = ShadowDialog.getLatestDialog()
        again.findViewById<View>(R.id.ivDelete).performClick()
        assertFalse(again.isShowing)
    }
}
