package com.jallenia.clear.ui.activity

import kotlinx.coroutines.launch

class ScanLauncherAction(private val activity: StartFlowFunc1Activity) : () -> Unit {
    override fun invoke() {
        activity.launch {
            ApkClearCallback(activity).run()
        }
    }
}
