// Stand-in for the vendor ad SDK's entry object (com.ralterix.android.ad.core.AdSdk): holds the app
// context and config that App sets, the scope App launches the start tasks on, and the activity
// callbacks App registers. isInit() is true once AdStartTask has run.
package com.ralterix.android.ad.core

import adconfig.AdConfig
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.lang.ref.WeakReference

object AdSdk {
    lateinit var appContext: Context
    var currentConfig: AdConfig? = null
    internal var started = false
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Shows the hot-start splash when the app returns; there is no splash ad to show here. */
    val splashAdManager: Application.ActivityLifecycleCallbacks = ActivityTracker(track = false)

    /** Keeps the resumed activity in AdCore.state(), where the reward float view is added. */
    val activityTracker: Application.ActivityLifecycleCallbacks = ActivityTracker(track = true)

    fun requireConfig(): AdConfig = checkNotNull(currentConfig) { "AdSdk config is not set." }

    fun isInit(): Boolean = started

    private class ActivityTracker(private val track: Boolean) : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            if (track) AdCore.state().currentActivityRef = WeakReference(activity)
        }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
