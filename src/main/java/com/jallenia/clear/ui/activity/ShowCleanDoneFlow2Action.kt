package com.jallenia.clear.ui.activity

import app.beltafen.ResultDialogHelper
import org.greenrobot.eventbus.EventBus
import event.ClearEvent2

class ShowCleanDoneFlow2Action(private val activity: StartFlowFunc2Activity) : () -> Unit {
    override fun invoke() {
        ResultDialogHelper.show(
            activity,
            title = "杀毒完成",
            scanStatus = "扫描完成",
            scanDesc = "暂无发现可疑文件，您的手机很健康！",
            safeAnim = "lottie_optimize.json",
            badAnim = "手机杀毒",
            isFromStartFlow = true
        )
        EventBus.getDefault().post(ClearEvent2(2))
    }
}
