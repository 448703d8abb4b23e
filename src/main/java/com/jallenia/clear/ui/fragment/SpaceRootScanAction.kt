/*
 * Starts RootScanActivity from the fragment with an explicit intent built from its context.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.RootScanActivity

class SpaceRootScanAction(private val fragment: SpaceCleanFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), RootScanActivity::class.java))
    }
}
