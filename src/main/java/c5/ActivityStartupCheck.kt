package c5

import android.app.Activity

/** A step no line of the app gives a condition to: it never needs to run. */
class ActivityStartupCheck(private val activity: Activity) : StartupCheck {
    override fun shouldCheck(): Boolean = false

    override fun check(chain: StartupCheckChain) = chain.proceed()
}
