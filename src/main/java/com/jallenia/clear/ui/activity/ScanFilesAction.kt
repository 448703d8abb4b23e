package com.jallenia.clear.ui.activity

import model.AppItem
import beltafen.StartFlowClearDataManager
import dialog.ActivityHelper

class ScanFilesAction(
    private val activity: StartFlowFunc1Activity,
    private val list: ArrayList<AppItem>,
) : () -> Unit {
    override fun invoke() {
        StartFlowClearDataManager.instance.getDataList("APP_KEY").forEach {
            list.add(AppItem(it.path))
        }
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
            ResultDialogCallback(activity)
        )
    }
}
