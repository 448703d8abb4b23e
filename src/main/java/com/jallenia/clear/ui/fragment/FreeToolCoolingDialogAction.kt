/*
 * Opens the cooling progress dialog on the host activity. The cooling Lottie file is passed as
 * both lottieAsset and lottieRes, and a FreeToolCoolingToastAction serves as the dialog's
 * autoToast callback.
 */
package com.jallenia.clear.ui.fragment

import androidx.appcompat.app.AppCompatActivity
import dialog.showResultDialog

class FreeToolCoolingDialogAction(private val fragment: FreeToolFragment) : () -> Unit {
    override fun invoke() {
        // The cast throws if the host activity is not an AppCompatActivity.
        val activity = fragment.requireActivity() as AppCompatActivity
        val fragmentManager = fragment.parentFragmentManager
        activity.showResultDialog(
            fragmentManager = fragmentManager,

            title = "正在降温中...",
            message= "tag_cooling",
            lottieAsset = "lottie_cooling_start.json",
            lottieRes = "lottie_cooling_start.json",
            subtitle = "降温已完成",
            autoDismissWhenDone = false,
            enableMorphing = false,
            showAloneAfterAnimation = false,
            autoToast = FreeToolCoolingToastAction(fragment)
        )

    }
}
