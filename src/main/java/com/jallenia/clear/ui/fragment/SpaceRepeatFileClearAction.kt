/*
 * Starts RepeatBixFileClearActivity from the fragment, using an explicit intent built from the
 * fragment's context.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.RepeatBixFileClearActivity

class SpaceRepeatFileClearAction(private val fragment: SpaceCleanFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), RepeatBixFileClearActivity::class.java))
    }
}
