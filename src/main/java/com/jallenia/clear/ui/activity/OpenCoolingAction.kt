package com.jallenia.clear.ui.activity

import android.content.Intent
import org.greenrobot.eventbus.EventBus
import event.ClearEvent2

class OpenCoolingAction(private val activity: StartFlowFunc1Activity) : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(ClearEvent2(3))
        Intent(
            activity,
            PowerCoolingAnimationActivity::class.java
        ).run {
            putExtra("isFromStartFlow", true)
            activity.startActivity(this)
        }
    }
}
