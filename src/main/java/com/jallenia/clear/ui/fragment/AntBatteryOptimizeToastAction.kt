/*
 * Shows the battery optimization completion result through ResultDialogHelper, using the
 * fragment's context, with an empty subtitle and no Lottie asset.
 */
package com.jallenia.clear.ui.fragment

import app.beltafen.ResultDialogHelper

class AntBatteryOptimizeToastAction(private val fragment: AntCleanUpToolsFragment) : () -> Unit {
    override fun invoke() {
        ResultDialogHelper.show(
            context = fragment.requireContext(),
            title = "耗电优化",
            message = "耗电优化完成",
            subtitle = "",
            lottieAsset = "",
            showAloneAfterAnimation = false,
        )
    }
}
