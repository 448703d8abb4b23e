/*
 * Shows the battery repair result through ResultDialogHelper, using the optimize animation and the
 * fragment's required context.
 */
package com.jallenia.clear.ui.fragment

import app.beltafen.ResultDialogHelper

internal class ShowBatteryRepairResultAction(
    private val fragment: FreeToolFragment
) : Function0<Unit> {
    override fun invoke() {
        ResultDialogHelper.show(
            fragment.requireContext(),
            "电池修复",
            "电池修复已完成",
            "电池修复已完成",
            "lottie_optimize.json",
            "电池修复"
        )
    }
}
