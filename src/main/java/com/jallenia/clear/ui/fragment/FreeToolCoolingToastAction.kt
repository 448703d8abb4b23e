/*
 * Shows the battery cooling completion result through ResultDialogHelper with the optimize Lottie
 * asset. The bottomLottie argument receives the same text as the title.
 */
package com.jallenia.clear.ui.fragment

import app.beltafen.ResultDialogHelper

class FreeToolCoolingToastAction(private val fragment: FreeToolFragment) : () -> Unit {
    override fun invoke() {
        ResultDialogHelper.show(
            context = fragment.requireContext(),
            title = "电池降温",
            message = "降温已完成",
            subtitle = "降温已完成",
            lottieAsset = "lottie_optimize.json",
            bottomLottie = "电池降温",
        )
    }
}
