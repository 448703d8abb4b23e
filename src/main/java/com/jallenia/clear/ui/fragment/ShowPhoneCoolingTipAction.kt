/*
 * Shows the cooling result text through ResultDialogHelper on the fragment's context, passing
 * backToHome as false.
 */
package com.jallenia.clear.ui.fragment

import app.beltafen.ResultDialogHelper

internal class ShowPhoneCoolingTipAction(
    private val fragment: AntCleanUpToolsFragment
) : Function0<Unit> {
    override fun invoke() {
        ResultDialogHelper.show(
            fragment.requireContext(),
            "手机降温",
            "手机降温完成\n60秒后效果更佳",
            "",
            "",
            backToHome = false
        )
    }
}
