package ad.loader

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the feed ads shown in one activity and destroys them when the ad closes or the activity is
 * destroyed; then onRelease hands the activity back so its entry can be dropped.
 */
class AdResultHandler(
    private val activity: Activity,
    private val onRelease: (Activity) -> Unit
) : Application.ActivityLifecycleCallbacks {
    private val shownAds = ArrayList<Ad>()

    init {
        activity.application.registerActivityLifecycleCallbacks(this)
    }

    fun handleShow(ad: Ad) {
        shownAds.add(ad)
    }

    fun handleClose(ad: Ad) {
        shownAds.remove(ad)
        ad.destroy()
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity !== this.activity) return
        activity.application.unregisterActivityLifecycleCallbacks(this)
        shownAds.forEach { it.destroy() }
        shownAds.clear()
        onRelease(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
