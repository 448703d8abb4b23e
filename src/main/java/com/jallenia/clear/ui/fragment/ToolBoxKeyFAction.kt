/*
 * Delegates to the fragment's pressKeyF method when invoked.
 */
package com.jallenia.clear.ui.fragment

class ToolBoxKeyFAction(private val fragment: ToolBoxKeyFragment) : () -> Unit {
    override fun invoke() {
        fragment.pressKeyF()
    }
}
