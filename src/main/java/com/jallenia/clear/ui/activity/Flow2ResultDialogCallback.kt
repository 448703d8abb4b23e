package com.jallenia.clear.ui.activity

/** The end of the start flow's app scan (page 2): the scan-done result. */
class Flow2ResultDialogCallback(private val activity: StartFlowFunc2Activity) : () -> Unit {
    override fun invoke() = ShowCleanDoneFlow2Action(activity).invoke()
}
