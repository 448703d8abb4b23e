/*
 * Shows the memory release completion result through ResultDialogHelper, using the fragment's
 * context, with an empty subtitle and no Lottie asset.
 */
package com.jallenia.clear.ui.fragment

import app.beltafen.ResultDialogHelper

class AntMemoryReleaseToastAction(private val fragment: AntCleanUpToolsFragment) : () -> Unit {
    override fun invoke() {
        ResultDialogHelper.show(
            context = fragment.requireContext(),
            title = "内存释放",
            message = "内存释放完成",
            subtitle = "",
            lottieAsset = "",
            showAloneAfterAnimation = false,
        )
    }
}
