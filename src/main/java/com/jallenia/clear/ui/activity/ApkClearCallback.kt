package com.jallenia.clear.ui.activity

import app.beltafen.ResultDialogHelper
import event.ClearEvent2
import org.greenrobot.eventbus.EventBus

/** The start flow's speed-up (page 1): the result page, then the task is done (ClearEvent2 1). */
class ApkClearCallback(private val activity: StartFlowFunc1Activity) {
    fun run() = speedUpDone(activity)
}

internal fun speedUpDone(activity: BaseAdActivity<*, *>) {
    ResultDialogHelper.show(
        activity,
        title = "手机加速",
        scanStatus = "加速完成",
        scanDesc = "清理完成,60秒后效果更佳哦~",
        safeAnim = "lottie_depth_clear_finish.json",
        badAnim = "手机加速",
        isFromStartFlow = true,
    )
    EventBus.getDefault().post(ClearEvent2(1))
}
