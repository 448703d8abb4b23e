package com.jallenia.clear.ui.activity

import kotlinx.coroutines.launch

class StartScanFlow2Action(private val activity: StartFlowFunc2Activity) : () -> Unit {
    override fun invoke() {
        activity.launch {
            StartScanFlow2Coroutine(activity).run()
        }
    }
}
