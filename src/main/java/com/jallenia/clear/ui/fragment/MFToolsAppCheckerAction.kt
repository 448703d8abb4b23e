/*
 * Starts AppCheckerActivity from the fragment, using an explicit intent built from the fragment's
 * context.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.AppCheckerActivity

class MFToolsAppCheckerAction(private val fragment: MFToolsFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), AppCheckerActivity::class.java))
    }
}
