/*
 * Starts NetWorkLibActivity from the fragment's context and serves as the confirm action of the
 * location tips dialog.
 */
package com.jallenia.clear.ui.fragment

import com.jallenia.clear.ui.activity.NetWorkLibActivity

class AntNetWorkLibAction(private val fragment: AntCleanUpToolsFragment) : () -> Unit {
    override fun invoke() {
        NetWorkLibActivity.start(fragment.requireContext())
    }
}
