package com.jallenia.clear.ui.activity

/**
 * The shrinker's merged Runnable; kind 3, the one the app constructs, ends the app check-up: the
 * animation stops and the tip says the check is done.
 */
class CheckUpDoneRunnable(
    @JvmField val a: Int,
    @JvmField val b: Any
) : Runnable {
    override fun run() {
        val activity = b as AppCheckerActivity
        activity.getBinding().animView.cancelAnimation()
        activity.getBinding().tvTip.text = "体检已完成"
    }
}
