// Stand-in for the BDConvert ad-conversion SDK's activity tracker (under its shrinker name), which
// no registry serves: App registers it; with no ad network there is nothing to report.
package a.a.b.a.d

import android.app.Activity
import android.app.Application
import android.os.Bundle

class g_2 : Application.ActivityLifecycleCallbacks {
    fun a(interval: Long) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        val e = g_2()
        val d: Application.ActivityLifecycleCallbacks = e
    }
}
