package com.jallenia.clear.ui.activity

import model.AppItem
import dialog.ActivityHelper

class ScanFilesFlow2Action(
    private val activity: StartFlowFunc2Activity,
    private val list: ArrayList<AppItem>
) : () -> Unit {
    override fun invoke() {
        activity.supportFragmentManager
        ActivityHelper.showResultActivity(
            false,
            false,
            false,
            "正在扫描中",
            "INSPECT",
            "lottie_safe.json",
            "lottie_good.json",
            "",
            list,
            Flow2ResultDialogCallback(activity)
        )
    }
}
