/*
 * Shows the battery repair progress dialog with the repair animation on the host activity. When it
 * finishes, it runs ShowBatteryRepairResultAction to show the result. The host must be an
 * AppCompatActivity or the cast throws.
 */
package com.jallenia.clear.ui.fragment

import androidx.appcompat.app.AppCompatActivity
import app.dialog.showResultDialog

internal class ShowBatteryRepairDialogAction(
    private val fragment: FreeToolFragment
) : Function0<Unit> {
    override fun invoke() {
        (fragment.requireActivity() as AppCompatActivity).showResultDialog(
            fragment.parentFragmentManager,
            false,
            false,
            false,
            "正在修复中...",
            "tag_battery",
            "lottie_batter_repair.json",
            "lottie_batter_repair.json",
            "电池修复已完成",
            onDoneToast = ShowBatteryRepairResultAction(fragment)
        )
    }
}
