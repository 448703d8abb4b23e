/*
 * Sets the ad SDK's context and config, launches its start task in the SDK's coroutine scope, and
 * then runs whatever that posted to the main looper before returning.
 */
package ad.loader

import adconfig.AdConfig
import adconfig.AdIds
import adconfig.AppInfo
import android.app.Application
import android.os.Looper
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.core.AdStartTask
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** Starts the stand-in ad SDK the way App.onCreate does. */
fun startAdSdk(app: Application) {
    AdSdk.appContext = app
    AdSdk.currentConfig = AdConfig(AdIds("umeng-key", "reward-code", "insert-code", "splash-code", "feed-code"), null, AppInfo("001"), null, null, null)
    AdSdk.coroutineScope.launch(block = AdStartTask(2, null))
    shadowOf(Looper.getMainLooper()).idle()
}
