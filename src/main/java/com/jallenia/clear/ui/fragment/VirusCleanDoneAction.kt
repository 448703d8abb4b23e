/*
 * When invoked, shows the virus-clean result dialog saying the phone is healthy, naming the asset
 * lottie_optimize.json.
 */
package com.jallenia.clear.ui.fragment

import app.beltafen.ResultDialogHelper

/** The virus clean's end: its result. */
class VirusCleanDoneAction(private val fragment: MFToolsFragment) : () -> Unit {
    override fun invoke() {
        // requireContext throws unless the fragment is attached.
        ResultDialogHelper.showResult(fragment.requireContext(), "病毒查杀", "清理完成", "您的手机很健康！", "lottie_optimize.json", "手机杀毒")
    }
}
