package com.jallenia.clear.ui.activity

/** The end of the start flow's app scan (page 1): the scan-done result. */
class ResultDialogCallback(private val activity: StartFlowFunc1Activity) : () -> Unit {
    override fun invoke() = ShowCleanDoneAction(activity).invoke()
}
