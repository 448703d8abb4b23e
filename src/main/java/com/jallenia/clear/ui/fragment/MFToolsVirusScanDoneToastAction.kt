/*
 * Shows the virus scan completion result through ResultDialogHelper, always reporting that no
 * suspicious files were found, with the optimize Lottie and a bottomLottie label.
 */
package com.jallenia.clear.ui.fragment

import app.beltafen.ResultDialogHelper

class MFToolsVirusScanDoneToastAction(private val fragment: MFToolsFragment) : () -> Unit {
    override fun invoke() {
        ResultDialogHelper.show(
            context = fragment.requireContext(),
            title = "病毒查杀",
            message = "扫描完成",
            subtitle = "暂无发现可疑文件，您的手机很健康！",
            lottieAsset = "lottie_optimize.json",
            bottomLottie = "手机杀毒",
        )
    }
}
