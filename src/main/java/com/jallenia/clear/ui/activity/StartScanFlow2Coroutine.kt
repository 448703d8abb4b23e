package com.jallenia.clear.ui.activity

/** The start flow's speed-up (page 2), after its animation. */
class StartScanFlow2Coroutine(private val activity: StartFlowFunc2Activity) {
    fun run() = speedUpDone(activity)
}
