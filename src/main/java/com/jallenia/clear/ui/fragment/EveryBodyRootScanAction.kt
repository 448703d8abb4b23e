/*
 * Starts RootScanActivity from the fragment, using an explicit intent built from the fragment's
 * context.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.RootScanActivity

class EveryBodyRootScanAction(private val fragment: EveryBodyToolsFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), RootScanActivity::class.java))
    }
}
