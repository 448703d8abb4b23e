/*
 * Opens the memory-release progress dialog on the fragment's host activity through its parent
 * fragment manager, and passes an AntMemoryReleaseToastAction as the dialog's autoToast callback.
 */
package com.jallenia.clear.ui.fragment

import androidx.appcompat.app.AppCompatActivity
import dialog.showResultDialog

class AntMemoryReleaseDialogAction(private val fragment: AntCleanUpToolsFragment) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        val activity = fragment.requireActivity() as AppCompatActivity
        val fragmentManager = fragment.parentFragmentManager
        activity.showResultDialog(
            fragmentManager = fragmentManager,

            title = "内存释放中",
            message= "",
            lottieAsset = "lottie_antclean_memory.json",
            subtitle = "",
            autoDismissWhenDone = false,
            enableMorphing = false,
            showAloneAfterAnimation = false,
            autoToast = AntMemoryReleaseToastAction(fragment)
        )

    }
}
