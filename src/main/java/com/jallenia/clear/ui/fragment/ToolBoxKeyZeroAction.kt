/*
 * Calls the fragment's pressKey with 0 when invoked.
 */
package com.jallenia.clear.ui.fragment

class ToolBoxKeyZeroAction(private val fragment: ToolBoxKeyFragment) : () -> Unit {
    override fun invoke() {
        fragment.pressKey(0)
    }
}
