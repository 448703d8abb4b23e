/*
 * Delegates to EveryBodyToolsFragment.Starter.start, passing the fragment it was built with.
 */
package com.jallenia.clear.ui.fragment

class EveryBodyStartAction(private val fragment: EveryBodyToolsFragment) : () -> Unit {
    override fun invoke() {
        EveryBodyToolsFragment.Starter.start(fragment)
    }
}
