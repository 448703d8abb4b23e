/*
 * Shows the phone cooling progress dialog with the cooling animation and runs
 * ShowPhoneCoolingTipAction once it completes. The host activity must be an AppCompatActivity or
 * the cast throws.
 */
package com.jallenia.clear.ui.fragment

import androidx.appcompat.app.AppCompatActivity
import app.dialog.showResultDialog

internal class ShowPhoneCoolingDialogAction(
    private val fragment: AntCleanUpToolsFragment
) : Function0<Unit> {
    override fun invoke() {
        (fragment.requireActivity() as AppCompatActivity).showResultDialog(
            fragment.parentFragmentManager,
            false,
            false,
            false,
            "手机降温中",
            "",
            "lottie_antclean_powercool.json",
            descText = "",
            onDoneToast = ShowPhoneCoolingTipAction(fragment)
        )
    }
}
