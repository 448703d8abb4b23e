/*
 * Opens the battery-optimization progress dialog on the fragment's host activity through its
 * parent fragment manager, and passes an AntBatteryOptimizeToastAction as the dialog's autoToast
 * callback.
 */
package com.jallenia.clear.ui.fragment

import androidx.appcompat.app.AppCompatActivity
import dialog.showResultDialog

class AntBatteryOptimizeDialogAction(private val fragment: AntCleanUpToolsFragment) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        val activity = fragment.requireActivity() as AppCompatActivity
        val fragmentManager = fragment.parentFragmentManager
        activity.showResultDialog(
            fragmentManager = fragmentManager,

            title = "耗电优化中",
            message= "",
            lottieAsset = "lottie_antclean_battery.json",
            subtitle = "",
            autoDismissWhenDone = false,
            enableMorphing = false,
            showAloneAfterAnimation = false,
            autoToast = AntBatteryOptimizeToastAction(fragment)
        )

    }
}
