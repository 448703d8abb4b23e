/*
 * Launches CleanAdPlugScanActivity through its Launcher.start with the fragment's context.
 */
package com.jallenia.clear.ui.fragment

import com.jallenia.clear.ui.activity.CleanAdPlugScanActivity

class ToolBoxKeyAdPlugScanAction(private val fragment: ToolBoxKeyFragment) : () -> Unit {
    override fun invoke() {
        CleanAdPlugScanActivity.Launcher.start(fragment.requireContext())
    }
}
